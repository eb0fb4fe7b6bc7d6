/*
 * For every scroll event on the preview list, ignores the event's contents and calls
 * IssueWidgetBinder.fadeOnScroll with the owning binder and that list.
 */
package com.daltavel.inkstone.component.cell

import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Consumer

internal class PreviewListConsumer(private val listOwner: IssueWidgetBinder, private val articlePreviewList: ArticleWidgetRecyclerView) : Consumer<RecyclerViewScrollEvent> {
    override fun accept(pos: RecyclerViewScrollEvent) {
        IssueWidgetBinder.fadeOnScroll(listOwner, articlePreviewList)
    }
}
