/*
 * Final step of the countdown pipeline: pushes each wrapped countdown into the manager's
 * issueRelay, where subscribers see the latest one.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

internal class ResultForwarder(private val manager: ContentManager): Consumer<Optional<IssueCountdown>> {

    override fun accept(issueCountdown: Optional<IssueCountdown>) {
        manager.issueRelay.accept(issueCountdown)
    }
}
