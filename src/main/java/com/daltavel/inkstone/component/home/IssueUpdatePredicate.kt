package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.manager.NewIssueInfoResult
import d.a.c.j_2

internal object IssueUpdatePredicate : j_2<NewIssueInfoResult> {
    /**
     * Passes only NewIssue; NotFetched, ComingSoon and every other result are dropped.
     */
    override fun test(it: NewIssueInfoResult): Boolean {
        val resultIsNewIssue = it is NewIssueInfoResult.NewIssue

        return resultIsNewIssue
    }
}
