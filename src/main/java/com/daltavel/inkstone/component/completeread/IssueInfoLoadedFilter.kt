/*
 * A predicate that passes only NewIssue results, so a later LoadedStateCast in the same stream
 * cannot fail.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Predicate

internal object IssueInfoLoadedFilter : Predicate<NewIssueInfoResult> {
    override fun test(it: NewIssueInfoResult): Boolean = it is NewIssueInfoResult.NewIssue
}
