/*
 * Unwraps the IssueInfo carried by a NewIssue result; because of its input type, callers must
 * narrow results to NewIssue first.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Function

internal object IssueInfoExtractor : Function<NewIssueInfoResult.NewIssue, IssueInfo> {
    override fun apply(it: NewIssueInfoResult.NewIssue): IssueInfo = it.issue
}
