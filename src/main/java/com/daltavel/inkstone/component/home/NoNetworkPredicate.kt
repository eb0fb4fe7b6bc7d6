/*
 * Filter passing NoNetworkConnection states whatever their throwable, and dropping every other
 * NodeRootViewModelState.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Predicate

internal object NoNetworkPredicate : Predicate<NodeRootViewModelState> {
    override fun test(it: NodeRootViewModelState): Boolean = (it is NodeRootViewModelState.NoNetworkConnection)
}
