/*
 * Forwards load states into the view model's data-load relay and keeps the stored node current. A
 * Loaded state is forwarded and its node stored if no node is stored yet or isNodeChanged reports
 * a difference. An unchanged Loaded node is sent as Empty instead, and every other state passes
 * through unchanged.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.isNodeChanged
import io.reactivex.functions.Consumer
import timber.log.Timber

class NodeChangeConsumer(val viewModel: OpinionNodeContentViewModel) : Consumer<DataLoadState<Node>> {
	override fun accept(state: DataLoadState<Node>) {
		if (state is DataLoadState.Loaded) {
			val newNode = state.data
			
			val changed = nodeOf(viewModel).let {
				it == null || it.isNodeChanged(newNode)
			}
			
			if (changed) {
				Timber.d("newNode: [${newNode?.id}] isNodeChanged")
				dataLoadRelayOf(viewModel).accept(state)
				
				setNode(viewModel, newNode)
			} else {
				Timber.d("newNode: [${newNode?.id}] WithoutChange")
				dataLoadRelayOf(viewModel).accept(DataLoadState.Empty())
			}
		} else {
			dataLoadRelayOf(viewModel).accept(state)
		}
	}
}
