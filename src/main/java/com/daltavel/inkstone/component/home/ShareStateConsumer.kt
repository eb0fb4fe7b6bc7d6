/*
 * Reacts to each countdown. When the shown issue is not the latest and time has run out, it locks
 * the drawer and requests the next issue unless a fetch is already pending. Otherwise it calls
 * pageIndexRelay.accept().
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

internal class ShareStateConsumer(private val viewModel: NodeShareViewModel) : Consumer<IssueCountdown> {
    override fun accept(countdown: IssueCountdown) {
        // A remaining time of exactly 0 is not below 0, so it takes the else branch. Only negative
        // values count as overtime.
        when {
            // still in overtime
            !countdown.isLatestIssue() && countdown.getTimeRemaining() < 0 -> {
                // issue fetch has not started
                if (!viewModel.isPendingIssueFetch) {
                    viewModel.isDrawerLocked = true
                    viewModel.triggerFetchNextIssue()
                }
            }
            // latest issue or time remaining
            else -> viewModel.pageIndexRelay.accept()
        }
    }
}
