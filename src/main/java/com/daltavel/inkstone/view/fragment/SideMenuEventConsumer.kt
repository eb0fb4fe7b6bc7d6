/*
 * On each signal, switches the side menu's next-issue view to the state for opening the new issue.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.widget.NextIssueViewState

internal class SideMenuEventConsumer(private val fragment: SideMenuFragment) :io.reactivex.functions.Consumer<Unit> {

    override fun accept(nothing: Unit) {
        fragment.nextIssueView.render(NextIssueViewState.OpenNewIssueState)
    }
}
