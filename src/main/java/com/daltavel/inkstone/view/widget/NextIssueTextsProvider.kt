/*
 * Each call returns a new list holding the next-issue view's title view and then its issue-time
 * view.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView

internal class NextIssueTextsProvider(private val nextIssueView: NextIssueView) : () -> List<TextView> {
    override fun invoke(): List<TextView> {
        return listOf(nextIssueView.titleView, nextIssueView.issueTimeView)
    }
}
