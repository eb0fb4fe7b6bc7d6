package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Function

/**
 * Despite its name, this maps each issue to whether its id equals the cell's, so it emits false
 * as well as true.
 */
internal class CurrentIssuePredicate(private val cell: IssueCell) : Function<IssueInfo, Boolean> {

    private fun isCurrentIssue(issue: IssueInfo): Boolean {
        return issue.id == cell.issueInfo.id
    }

    override fun apply(issue: IssueInfo): Boolean {
        return isCurrentIssue(issue)
    }
}
