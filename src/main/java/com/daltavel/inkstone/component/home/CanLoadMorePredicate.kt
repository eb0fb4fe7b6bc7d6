/*
 * Decides whether more content may be loaded: never for deeplink launches, otherwise only once at
 * least one read-state key exists.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.functions.Predicate

class CanLoadMorePredicate(private val model: NodeRootViewModel) : Predicate<Int> {

    override fun test(t: Int): Boolean {
        return if (model.isFromDeeplink) {
            false
        } else {
            // Only the presence of keys matters, not their values, and the emitted Int is ignored;
            // an empty map gives false.
            val latestKeys = model._readStateMap.value.keys
            val isLatest = latestKeys.isNotEmpty()
            isLatest
        }
    }

}
