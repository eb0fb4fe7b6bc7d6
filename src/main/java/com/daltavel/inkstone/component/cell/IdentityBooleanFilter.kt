/*
 * Passes each true value of a Boolean stream through as it is and drops each false one.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Predicate

internal object IdentityBooleanFilter : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        passThrough(it)
        return it
    }

    fun passThrough(it: Boolean): Boolean = it
}
