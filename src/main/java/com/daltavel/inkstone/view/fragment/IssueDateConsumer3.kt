/*
 * Handles an issue picked in the side menu by logging an analytics event with its date, storing
 * the formatted date on the shared view model, and closing the drawer.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.tracker.event.SideMenuEvent
import com.daltavel.inkstone.util.toIssueDateFormattedString
import com.daltavel.inkstone.util.app

internal class IssueDateConsumer3(private val fragment: SideMenuFragment) : io.reactivex.functions.Consumer<IssueInfo> {

    override fun accept(issueInfo: IssueInfo) {
        // An issue without a date is ignored: no event, no update, and the drawer stays open.
        issueInfo.date?.let {
            fragment.app().tracker().gaTrackEvent(SideMenuEvent.IssueDateSelected(it))
            fragment.shareViewModel.childArticleStyleType = it.toIssueDateFormattedString()
            fragment.shareViewModel.closeDrawer(true)
        }
    }
}
