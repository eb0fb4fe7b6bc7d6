/*
 * Maps a NewIssue result to the IssueInfo it carries, for use in an RxJava map step.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Function

object IssueInfoMapper : Function<NewIssueInfoResult.NewIssue, IssueInfo> {
    override fun apply(it: NewIssueInfoResult.NewIssue) = it.issue
}
