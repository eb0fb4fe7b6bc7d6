/*
 * Tests a list of ints by the content fragment's isAdded state alone, ignoring the list.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class AddedListPredicate(private val fragment: NodeContentFragment) : Predicate<List<Int>> {

    override fun test(it: List<Int>): Boolean {
        return fragment.isAdded
    }
}
