package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

private class AttachedFragmentPredicate(
        private val fragment: NodeContentFragment
): Predicate<Unit> {
    /**
     * Drops emissions while the fragment is not added.
     */
    override fun test(it: Unit): Boolean = fragment.isAdded
}
