/*
 * Shows each emitted message through the home action handler, passing the optional's value and
 * null.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

class MessageObserver(private val activity: HomeActivity) : Consumer<Optional<String>> {
  override fun accept(e: Optional<String>) {
    activity.homeActionHandler.showMessage(e.value, null)
  }
}
