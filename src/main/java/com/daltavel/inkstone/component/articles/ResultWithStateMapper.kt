/*
 * Pairs one load result, fixed at construction, with each content state it is given, putting the
 * result first and the state second.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Function

internal class ResultWithStateMapper(private val result: DataLoadState<Node>) : Function<NodeContentViewModelState, Pair<DataLoadState<Node>, NodeContentViewModelState>> {
    override fun apply(state: NodeContentViewModelState): Pair<DataLoadState<Node>, NodeContentViewModelState> = result to state
}
