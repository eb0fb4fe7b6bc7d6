/*
 * Routes a clicked read-count cell to its page if that is not the current one, then publishes the
 * article's URL.
 */
package com.daltavel.inkstone.component.readcount

import io.reactivex.functions.Consumer

class ArticleClickHandler(private val viewModel: ReadCountPageViewModel) : Consumer<ReadCountCellItem> {
    override fun accept(item: ReadCountCellItem) {
        // emit page index
        val pageIndex = item.pageLabel.toInt()
        // A zero-padded label such as "03" parses to 3 before this comparison.
        if (pageIndex != viewModel.currPageIndex) {
            viewModel.articleClick(pageIndex)
        }

        // open the clicked article
        viewModel.articleDidClickRelay.accept(item.article.url)
    }
}
