/*
 * Passes a Boolean emission only while the fragment is added; the value itself is ignored.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class IsAddedBooleanPredicate(private val fragment: NodeRootFragment): Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return fragment.isAdded
    }
}
