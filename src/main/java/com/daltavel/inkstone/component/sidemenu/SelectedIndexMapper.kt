package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.model.IssueInfo
import io.reactivex.functions.Function

/**
 * Maps a selected issue to its position in issues by comparing ids.
 */
internal class SelectedIndexMapper(private val issues: List<IssueInfo>) : Function<IssueInfo, Int> {

    private fun indexOfSelected(selectedIssue: IssueInfo): Int {
        // If nothing matches, this gives -1. IndexInRangePredicate filters that out.
        return issues.map { it.id }.indexOf(selectedIssue.id)
    }

    override fun apply(issue: IssueInfo): Int {
        return indexOfSelected(issue)
    }
}
