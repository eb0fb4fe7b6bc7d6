/*
 * Builds cells for a load state paired with the content state. Loaded, Empty, Error and Loading
 * each ask the view model to build items, and any other state yields an empty Observable that
 * emits nothing.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ItemsMapper(private val viewModel: NodeContentViewModel) : Function<Pair<DataLoadState<Node>, NodeContentViewModelState>, Observable<List<CellItem>>> {
    override fun apply(pair: Pair<DataLoadState<Node>, NodeContentViewModelState>): Observable<List<CellItem>> {
        val (state, contentState) = pair
        return when (state) {
            is DataLoadState.Loaded,
            is DataLoadState.Empty,
            is DataLoadState.Error,
            is DataLoadState.Loading -> {
                // The cells come from the view model's current node, not from the state's payload;
                // the state only decides whether a build happens.
                val node = viewModel.node
                viewModel.buildItems(node, contentState)
            }
            else -> Observable.empty()
        }
    }
}
