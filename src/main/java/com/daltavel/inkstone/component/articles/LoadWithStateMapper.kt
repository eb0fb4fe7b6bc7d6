/*
 * For each load result, returns a stream that pairs that fixed result with every content state the
 * relay emits, so a state change yields a new pair without a new load.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class LoadWithStateMapper(private val viewModel: NodeContentViewModel) : Function<DataLoadState<Node>, Observable<Pair<DataLoadState<Node>, NodeContentViewModelState>>> {
    override fun apply(dataLoadResult: DataLoadState<Node>): Observable<Pair<DataLoadState<Node>, NodeContentViewModelState>> =
            viewModel.contentStateRelay.map(ResultWithStateMapper(dataLoadResult))
}
