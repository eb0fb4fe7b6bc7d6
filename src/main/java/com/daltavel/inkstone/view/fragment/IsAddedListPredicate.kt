/*
 * Lets a list of ints through only while the IndexFragment is added, regardless of the list's
 * contents.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class IsAddedListPredicate(private val owner: IndexFragment): Predicate<List<Int>> {
    override fun test(t: List<Int>): Boolean {
        return owner.isAdded
    }

}
