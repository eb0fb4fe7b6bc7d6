/*
 * RxJava predicate that lets a filter pass only true values.
 */
package com.daltavel.inkstone.common.application

import io.reactivex.functions.Predicate

object BooleanPassThroughPredicate : Predicate<Boolean> {

    override fun test(value: Boolean): Boolean =
        value
}
