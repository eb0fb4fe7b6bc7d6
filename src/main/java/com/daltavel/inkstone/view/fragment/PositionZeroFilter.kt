/*
 * Passes a pair only when its index is non-null and exactly zero and its state is zero or greater.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal object PositionZeroFilter: Predicate<Pair<Int?, Int>> {
    override fun test(it: Pair<Int?, Int>): Boolean {
        val index = it.first
        val state = it.second
        return index != null && index == 0 && state >= 0
    }
}
