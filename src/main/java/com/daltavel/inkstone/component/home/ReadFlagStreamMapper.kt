/*
 * For any state, returns a stream that waits for the first true from
 * NetworkStatus.statusObservable and then completes. The incoming state is ignored.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.util.NetworkStatus
import io.reactivex.functions.Function
import io.reactivex.Observable

internal object ReadFlagStreamMapper : Function<NodeRootViewModelState, Observable<Boolean>> {
    override fun apply(it: NodeRootViewModelState): Observable<Boolean> =
        NetworkStatus.statusObservable
            .filter(BooleanIdentityPredicate)
            .take(1L)
}
