/*
 * The result of looking for a new issue: not fetched yet, a found issue, or coming soon.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueInfo

sealed class NewIssueInfoResult {

    object NotFetched : NewIssueInfoResult()
    data class NewIssue(val issue: IssueInfo) : NewIssueInfoResult()
    object ComingSoon : NewIssueInfoResult()
}
