/*
 * Drives the next-issue view from a countdown: the latest issue shows the idle state, and
 * otherwise a timer with the elapsed percentage.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.view.widget.NextIssueViewState

internal class PlaybackProgressConsumer(private val fragment: SideMenuFragment) : io.reactivex.functions.Consumer<IssueCountdown> {

    override fun accept(countdown: IssueCountdown) {
        if (countdown.isLatestIssue) {
            fragment.nextIssueView.render(NextIssueViewState.IdleState)
        } else if (countdown.timeRemaining >= 0L) {
            // The timer is rendered only for zero or more time remaining; a negative value keeps
            // whatever state was shown.
            fragment.nextIssueView.render(NextIssueViewState.TimerState(countdown.timeRemaining, countdown.timePassedInPercent.toFloat()))
        }
    }
}
