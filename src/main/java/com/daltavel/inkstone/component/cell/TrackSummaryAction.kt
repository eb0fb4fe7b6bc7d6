/*
 * Sends a newsletter tracking event for the item's cellLocation through the tracker reached from
 * the binder's app. The item must be an InlineNewsletterNodeView.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.tracker.GTM
import com.daltavel.inkstone.util.app

internal class TrackSummaryAction(private val holder: NewsletterCellBinder, private val cellItem: CellItem) : () -> Unit {
    override fun invoke() {
        holder.app.tracker().gaTrackEvent(GTM.Newsletter.Event((cellItem as InlineNewsletterNodeView).cellLocation))
    }
}
