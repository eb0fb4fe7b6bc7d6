/*
 * Passes a unit event only while the content fragment is added to its activity.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class AttachedFragmentPredicate(
        private val fragment: NodeContentFragment
): Predicate<Unit> {
    override fun test(it: Unit): Boolean = fragment.isAdded
}
