/*
 * Lets only finished load states through: Loaded, Empty and Error pass, while Loading and any
 * other state are dropped.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Predicate

object IssueResultFilter : Predicate<DataLoadState<Issue>> {

    override fun test(t: DataLoadState<Issue>): Boolean {
        return when (t) {
            is DataLoadState.Loaded -> true
            is DataLoadState.Empty -> true
            is DataLoadState.Error -> true
            else -> {
                false
            }
        }
    }

}
