/*
 * Rx mapper that returns an Optional's value and throws when the Optional is empty.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Function

internal class ValueUnwrapper<T> : Function<Optional<T>, T> {
  override fun apply(t: Optional<T>): T = t.requireValue()
}
