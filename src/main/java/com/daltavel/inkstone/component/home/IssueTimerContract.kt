/*
 * Contract a view uses to observe issue countdown state and new-issue results, and to reset or
 * reload the issue.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.IssueCountdown
import io.reactivex.Observable

interface IssueTimerContract : IndexModelIO {
    fun getIssueState(): Observable<IssueCountdown>
    fun getIssueUpdates(): Observable<NewIssueInfoResult>
    fun resetIssue()
    fun reloadIssue()
}
