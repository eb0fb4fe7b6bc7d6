package com.daltavel.inkstone.model

/**
 * One issue page as the app holds it: the issue node, the archives and next-issue nodes of the
 * same page, and the remaining nodes in page order.
 */
data class Issue(
        val issueInfo: IssueInfo? = null,
        val archivesList: ArchivesList? = null,
        val nextIssueInfo: NextIssueInfo? = null,
        val children: List<Node> = emptyList(),
        val isFree: Boolean = false
) {
    fun isLatest(): Boolean = issueInfo?.isLatestIssue == true
}
