/*
 * Pushes each read-state map into the owning consumer's model through its _readStateMap relay.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

class ReadStateConsumer(private val owner: IssueResultConsumer) : Consumer<Map<String, ReadState>> {

    override fun accept(t: Map<String, ReadState>) {
        owner.model._readStateMap.accept(t)
    }

}
