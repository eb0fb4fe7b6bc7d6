/*
 * Rx mapper that discards each item's value and returns Unit.
 */
package com.daltavel.inkstone.util

import io.reactivex.functions.Function

internal object UnitMapper : Function<Any?, Unit> {
  override fun apply(t: Any?) {
  }
}
