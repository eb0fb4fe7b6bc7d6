/*
 * Rx predicate that passes every item that differs from the given initial value.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Predicate

internal class PageChangeFilter<T>(private val initialSelection: T) : Predicate<T> {
  override fun test(it: T): Boolean {
    return initialSelection != it
  }
}
