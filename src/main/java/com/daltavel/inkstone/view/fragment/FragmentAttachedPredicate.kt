package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.NodeRootState

private class FragmentAttachedPredicate(private val fragment: NodeRootFragment) : io.reactivex.functions.Predicate<NodeRootState> {

    /**
     * Drops every state while the fragment is not added; the state is not inspected.
     */
    override fun test(it: NodeRootState): Boolean = fragment.isAdded
}
