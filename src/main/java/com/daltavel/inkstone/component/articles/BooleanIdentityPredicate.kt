/*
 * Passes a boolean through unchanged, so filter keeps only the true values.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Predicate

object BooleanIdentityPredicate : Predicate<Boolean> {

  override fun test(t: Boolean) = identity(t)

  fun identity(it: Boolean): Boolean {
    return it
  }
}
