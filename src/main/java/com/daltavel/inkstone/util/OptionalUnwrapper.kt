/*
 * Rx mapper that unwraps an Optional and throws on an empty one, so filter first.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Function

internal class OptionalUnwrapper<T> : Function<Optional<T>, T> {
  override fun apply(t: Optional<T>): T = t.requireValue()
}
