/*
 * Whatever issue arrives, switches the next-issue view to its coming-soon state; the issue's
 * contents are never read.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.view.widget.NextIssueViewState

internal class IssueSelectedConsumer(private val fragment: SideMenuFragment) : io.reactivex.functions.Consumer<IssueInfo> {

    override fun accept(issueInfo: IssueInfo) {
        fragment.nextIssueView.render(NextIssueViewState.ComingSoonState)
    }
}
