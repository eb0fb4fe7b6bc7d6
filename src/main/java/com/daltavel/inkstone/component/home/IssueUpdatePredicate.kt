/*
 * Filter passing only NewIssue results and dropping NotFetched, ComingSoon and any other
 * NewIssueInfoResult.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Predicate

internal object IssueUpdatePredicate : Predicate<NewIssueInfoResult> {
    override fun test(it: NewIssueInfoResult): Boolean {
        val resultIsNewIssue = it is NewIssueInfoResult.NewIssue

        return resultIsNewIssue
    }
}
