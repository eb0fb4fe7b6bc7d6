/*
 * Passes only NotFetched results, as an RxJava filter predicate over new-issue lookups.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.manager.NewIssueInfoResult
import io.reactivex.functions.Predicate

object ConstantStateFilter : Predicate<NewIssueInfoResult> {
    override fun test(it: NewIssueInfoResult) = it == NewIssueInfoResult.NotFetched
}
