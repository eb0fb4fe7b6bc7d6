/*
 * Moves the page indicator to a new index and marks only the image cell at that index as expanded,
 * collapsing the rest. Scrolling and preview cells are left alone, and the index is used
 * unchanged, so -1 expands no cell. The presenter must be an ArticleListModel or the cast throws.
 */
package com.daltavel.inkstone.component.cell

import com.rd.PageIndicatorView
import com.daltavel.inkstone.component.articles.detail.ArticleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import io.reactivex.functions.Consumer

class PageIndicatorUpdater(private val pageIndicator: PageIndicatorView,
                           private val presenter: CellItem) : Consumer<Int> {

    override fun accept(upNextIndex: Int) {
        pageIndicator.selection = upNextIndex

        (presenter as ArticleListModel).getImageCellItems().apply {
            for (i in indices) {
                (this[i] as? ArticleCellView)?.apply {
                    updateExpanded(i == upNextIndex)
                }
            }
        }
    }
}
