/*
 * Rx predicate that passes only Optionals holding a non-null value.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Predicate

internal object NullFreeFilter : Predicate<Optional<*>> {
  override fun test(it: Optional<*>): Boolean = !it.isNullValue
}
