/*
 * Rx predicate that keeps an Optional only when its value is non-null.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Predicate

internal object NullValueFilter : Predicate<Optional<*>> {
  override fun test(it: Optional<*>): Boolean = !it.isNullValue
}
