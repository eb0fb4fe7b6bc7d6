package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

/**
 * Passes each read-state map from the index model on, unchanged, to viewModel._readStateMap.
 */
internal class ReadStateConsumer(val owner: IssueConsumer) : Consumer<Map<String, ReadState>> {
    override fun accept(map: Map<String, ReadState>) {
        owner.viewModel._readStateMap.accept(map)
    }
}
