/*
 * Hands each emitted article item, together with the overlay fragment's context, to
 * ArticleSharer.share, adding no filtering or state of its own.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.util.ArticleSharer
import io.reactivex.functions.Consumer

internal class ArticleShareConsumer(
        private val fragment: OpinionOverlayFragment
): Consumer<ArticleItem> {
    override fun accept(shareContent: ArticleItem) {
        ArticleSharer.share(fragment.context, shareContent)
    }
}
