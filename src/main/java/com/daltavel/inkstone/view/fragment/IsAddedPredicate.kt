/*
 * Filters Unit emissions on whether the NodeRootFragment is currently added to its activity.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class IsAddedPredicate(private val fragment: NodeRootFragment): Predicate<Unit> {
    override fun test(t: Unit): Boolean {
        return fragment.isAdded
    }
}
