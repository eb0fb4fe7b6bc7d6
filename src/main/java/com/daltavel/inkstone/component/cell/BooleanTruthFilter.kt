/*
 * Lets a Boolean stream through only its true values; passThrough returns its input unchanged.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Predicate

internal object BooleanTruthFilter : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        passThrough(it)
        return it
    }

    fun passThrough(it: Boolean): Boolean = it
}
