/*
 * Each emitted event puts the dialog's next-issue view in the open-new-issue state.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.widget.NextIssueViewState
import io.reactivex.functions.Consumer

class OverlayEventConsumer(private val dialog: BonusReadFragment) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        dialog.nextIssueView.render(NextIssueViewState.OpenNewIssueState)
    }

}
