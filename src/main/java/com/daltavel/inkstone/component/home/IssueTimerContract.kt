package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.IssueCountdown
import d.a.p

/**
 * Issue countdown and new-issue updates on top of the index model, plus reset and reload.
 */
interface IssueTimerContract : IndexModelIO {
    fun getIssueState(): p<IssueCountdown>
    fun getIssueUpdates(): p<NewIssueInfoResult>
    fun resetIssue()
    fun reloadIssue()
}
