/*
 * Copies the needUpdateNextIssue flag of each emitted article item into the overlay fragment's
 * view model, and ignores the rest of the item.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ArticleItem
import io.reactivex.functions.Consumer

internal class ArticleSelectionConsumer(
        private val fragment: OpinionOverlayFragment
): Consumer<ArticleItem> {
    override fun accept(it: ArticleItem) {
        fragment.viewModel.setNeedUpdateNextIssue(it.needUpdateNextIssue)
    }

}
