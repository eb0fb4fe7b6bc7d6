/*
 * Maps any incoming Int, which it ignores, to a check of the current read states. When the check
 * passes it calls refreshView, logs, and emits one Unit; otherwise it completes without emitting.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.ReadState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class MarkAllReadMapper(private val viewModel: NodeRootViewModel) : Function<Int, Observable<Unit>> {
    override fun apply(t: Int): Observable<Unit> {
        // An empty map counts as all read, because all() is true when there are no elements.
        val isAllRead = viewModel._readStateMap.value.values.all { it == ReadState.Read }
        // emits only when the all-read state differs from the current flag
        return if (viewModel.isFromDeeplink == !isAllRead) {
            viewModel.refreshView()
            timber.log.Timber.d("ALL READ")
            Observable.just(Unit)
        } else Observable.empty()
    }
}
