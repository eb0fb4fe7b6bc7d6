package com.daltavel.inkstone.component.cell

import android.view.View
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel
import io.reactivex.functions.Consumer

/**
 * Passes the clicked view, with the item's caption text and tag, to forwarder.imageViewDidClick. The item
 * must be an ArticleCardModel, or the cast throws.
 */
internal class ImageClickForwarder(private val forwarder: ImageCell,
                                   private val rootView: View,
                                   private val item: CellItem) : Consumer<View> {

    override fun accept(imageView: View) {
        forwarder.imageViewDidClick(rootView.context, imageView, (item as ArticleCardModel).getCaptionText(), (item as ArticleCardModel).getTag())
    }
}
