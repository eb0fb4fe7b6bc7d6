/*
 * Switches the dialog's next-issue view to the coming-soon state whenever issue info arrives,
 * without reading the info itself.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.view.widget.NextIssueViewState
import io.reactivex.functions.Consumer

class IssueInfoConsumer(private val dialog: BonusReadFragment) : Consumer<IssueInfo> {

    override fun accept(t: IssueInfo?) {
        dialog.nextIssueView.render(NextIssueViewState.ComingSoonState)
    }

}
