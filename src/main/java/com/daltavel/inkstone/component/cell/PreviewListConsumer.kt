package com.daltavel.inkstone.component.cell

import b.d.a.b.b.a.b_2
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Consumer

internal class PreviewListConsumer(private val listOwner: IssueWidgetBinder, private val articlePreviewList: ArticleWidgetRecyclerView) : Consumer<b_2> {
    /**
     * The emitted value is ignored; every emission reapplies the fade to the preview list.
     */
    override fun accept(pos: b_2) {
        listOwner.fadeOnScroll(articlePreviewList)
    }
}
