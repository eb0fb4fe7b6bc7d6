/*
 * Casts a result to NewIssue. Any other subtype throws ClassCastException, so it must come after
 * IssueInfoLoadedFilter in a stream.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Function

internal object LoadedStateCast : Function<NewIssueInfoResult, NewIssueInfoResult.NewIssue> {
    override fun apply(it: NewIssueInfoResult): NewIssueInfoResult.NewIssue {
        return it as NewIssueInfoResult.NewIssue
    }
}
