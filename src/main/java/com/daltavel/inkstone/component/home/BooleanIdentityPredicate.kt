/*
 * RxJava filter that lets through true values and drops false ones.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Predicate

internal object BooleanIdentityPredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
