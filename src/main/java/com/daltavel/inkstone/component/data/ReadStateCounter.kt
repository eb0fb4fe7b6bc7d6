package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.model.db.Preference
import io.reactivex.functions.Function
import io.realm.RealmResults

internal object ReadStateCounter : Function<RealmResults<Preference>, Map<String, Int>> {
    override fun apply(readStateList: RealmResults<Preference>): Map<String, Int> {
        val stories = mutableMapOf<String, Int>()

        // Counts rows per nodeId. Rows with a null nodeId are skipped, and empty input gives an
        // empty map. For example, three rows for "a" give {"a": 3}.
        readStateList.forEach {
            it.nodeId?.let { nodeId ->
                val currentCount = stories[nodeId] ?: 0
                stories[nodeId] = currentCount + 1
            }
        }

        return stories
    }
}
