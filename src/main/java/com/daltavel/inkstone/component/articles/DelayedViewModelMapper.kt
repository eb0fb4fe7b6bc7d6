/*
 * Emits the given LoadingNode once, one second after subscription, by mapping the single value of
 * Observable.timer to it.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object DelayedViewModelMapper :
    Function<LoadingNode, Observable<LoadingNode>> {
    override fun apply(viewModel: LoadingNode): Observable<LoadingNode> {
        return Observable.timer(1000, TimeUnit.MILLISECONDS).map(
            ConstantViewModelMapper(
                viewModel
            )
        )
    }
}
