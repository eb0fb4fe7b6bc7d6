/*
 * Predicate that keeps exactly the true values, so a stream can wait for a true flag.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Predicate

object BooleanPassThrough : Predicate<Boolean> {
    override fun test(it: Boolean) = passThrough(it)
    private fun passThrough(it: Boolean) = it
}
