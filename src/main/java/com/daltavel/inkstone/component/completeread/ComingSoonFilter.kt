/*
 * A predicate that passes only results equal to ComingSoon, for filtering NewIssueInfoResult
 * streams.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Predicate

internal object ComingSoonFilter : Predicate<NewIssueInfoResult> {
    override fun test(it: NewIssueInfoResult): Boolean = it == NewIssueInfoResult.ComingSoon
}
