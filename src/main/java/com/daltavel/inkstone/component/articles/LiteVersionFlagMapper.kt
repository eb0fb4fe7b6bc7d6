/*
 * Ignores the incoming state and maps it to the next true value from the network status stream,
 * completing after that single value.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.util.NetworkStatus
import io.reactivex.Observable
import io.reactivex.functions.Function

object LiteVersionFlagMapper : Function<NodeContentViewModelState, Observable<Boolean>> {

    override fun apply(it: NodeContentViewModelState): Observable<Boolean> {
        return NetworkStatus.statusObservable
                .filter(BooleanPassThrough)
                .take(1)
    }
}
