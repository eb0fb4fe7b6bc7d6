package com.daltavel.inkstone.component.home

import d.a.c.j_2

/**
 * Passes only NoNetworkConnection; RequestError is rejected even though it also carries a
 * throwable.
 */
internal object NoNetworkPredicate : j_2<NodeRootViewModelState> {
    override fun test(it: NodeRootViewModelState): Boolean = (it is NodeRootViewModelState.NoNetworkConnection)
}
