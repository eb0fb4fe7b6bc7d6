/*
 * Passes any new-issue result only while the model has no pending issue fetch; the value itself is
 * ignored.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Predicate

class UnlockedDrawerFilter(private val model: NodeShareViewModel) : Predicate<NewIssueInfoResult> {
    override fun test(it: NewIssueInfoResult) = !model.isPendingIssueFetch
}
