/*
 * Rx mapper that ignores its input and always returns the view it holds.
 */
package com.daltavel.inkstone.util

import android.view.View
import io.reactivex.functions.Function

internal class ViewProvider<T>(private val view: View) : Function<T, View> {
  override fun apply(t: T) = view
}
