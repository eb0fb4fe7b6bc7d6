package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.util.NetworkStatus
import d.a.c.h_2
import d.a.p

internal object ReadFlagStreamMapper : h_2<NodeRootViewModelState, p<Boolean>> {
    /**
     * The incoming state is ignored; every state maps to the same network-status stream.
     */
    override fun apply(it: NodeRootViewModelState): p<Boolean> =
        NetworkStatus.instance
            .getStatusObservable()
            .a(BooleanIdentityPredicate)
            .b(1L)
}
