/*
 * Predicate that passes only NoNetworkConnection states, whatever their error or lite-version
 * flag.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Predicate

object NoNetworkConnectionFilter : Predicate<NodeContentViewModelState> {

    override fun test(it: NodeContentViewModelState): Boolean {
        return it is NodeContentViewModelState.NoNetworkConnection
    }
}
