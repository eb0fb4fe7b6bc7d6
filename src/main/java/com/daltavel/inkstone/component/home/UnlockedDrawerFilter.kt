package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.NextIssueUpdate
import io.reactivex.functions.Predicate

class UnlockedDrawerFilter(private val model: NodeShareViewModel) : Predicate<NextIssueUpdate> {
    /**
     * Ignores the update itself and drops it while an issue fetch is pending.
     */
    override fun test(it: NextIssueUpdate) = !model.isPendingIssueFetch
}
