/*
 * Drives the bonus-read dialog's next-issue view from countdown updates: it shows the idle state
 * once the latest issue is reached and a timer while time remains.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.view.widget.NextIssueViewState
import io.reactivex.functions.Consumer

class ArticleProgressConsumer(private val dialog: BonusReadFragment) : Consumer<IssueCountdown> {

    override fun accept(t: IssueCountdown) {
        if (t.isLatestIssue) {
            dialog.nextIssueView.render(NextIssueViewState.IdleState)
        } else if (t.timeRemaining >= 0) {
            dialog.nextIssueView.render(
                    NextIssueViewState.TimerState(t.timeRemaining, t.timePassedInPercent.toFloat()))
        }
    }

}
