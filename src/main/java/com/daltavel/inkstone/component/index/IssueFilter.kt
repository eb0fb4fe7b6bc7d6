package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import io.reactivex.functions.Predicate

/**
 * A predicate that passes only Loaded states; instance is one shared object, since the filter
 * keeps no state of its own.
 */
internal class IssueFilter: Predicate<DataLoadState<Issue>> {
    override fun test(it: DataLoadState<Issue>): Boolean = it is DataLoadState.Loaded

    companion object {
        val instance = IssueFilter()
    }
}
