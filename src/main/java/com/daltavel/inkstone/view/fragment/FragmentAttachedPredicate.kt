/*
 * Passes root view-model states only while the fragment is added to its activity; the state value
 * itself is never examined.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.NodeRootViewModelState

internal class FragmentAttachedPredicate(private val fragment: NodeRootFragment) : io.reactivex.functions.Predicate<NodeRootViewModelState> {

    override fun test(it: NodeRootViewModelState): Boolean = fragment.isAdded
}
