/*
 * Wraps a load state's node in a one-item stream of Optional. A Loaded state gives its loaded
 * data, and any other state gives the node currently stored in the view model, which may be null.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable
import io.reactivex.functions.Function
import timber.log.Timber

class StateToValueMapper(val viewModel: OpinionNodeContentViewModel) : Function<DataLoadState<Node>, Observable<Optional<Node>>> {
	override fun apply(state: DataLoadState<Node>): Observable<Optional<Node>> {
		Timber.d("state = $state")
		
		return if (state is DataLoadState.Loaded)
			Observable.just(Optional(state.data)) else Observable.just(Optional(nodeOf(viewModel)))
	}
}
