package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.model.realm.NodeReadState
import io.reactivex.functions.Function
import io.realm.RealmResults

internal object ReadStateCounter : Function<RealmResults<NodeReadState>, Map<String, Int>> {
    override fun apply(readStateList: RealmResults<NodeReadState>): Map<String, Int> {
        val stories = mutableMapOf<String, Int>()

        // Counts rows per nid. Empty input gives an
        // empty map. For example, three rows for "a" give {"a": 3}.
        readStateList.forEach {
            it.nid.let { nodeId ->
                val currentCount = stories[nodeId] ?: 0
                stories[nodeId] = currentCount + 1
            }
        }

        return stories
    }
}
