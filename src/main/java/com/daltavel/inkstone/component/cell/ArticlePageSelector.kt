/*
 * Reacts to a selected page index by scrolling both article lists and the optional page indicator
 * to it. It then expands the matching image cell and highlights the matching preview cell from the
 * presenter's lists, which requires an ArticleListModel.
 */
package com.daltavel.inkstone.component.cell

import com.rd.PageIndicatorView
import com.daltavel.inkstone.component.articles.detail.ArticleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Consumer

class ArticlePageSelector(private val articleImageList: ArticleWidgetRecyclerView,
                          private val articlePreviewList: ArticleWidgetRecyclerView,
                          private val pageIndicator: PageIndicatorView?,
                          private val presenter: CellItem) : Consumer<Int> {

    override fun accept(index: Int) {
        // An index of -1 becomes 0, so both lists and the indicator fall back to the first page.
        val adjustedPos = index.takeUnless { it == -1 } ?: 0
        articleImageList.scrollToPosition(adjustedPos)
        articlePreviewList.smoothScrollToPosition(adjustedPos)
        pageIndicator?.selection = adjustedPos

        (presenter as ArticleListModel).getImageCellItems().apply {
            for (i in indices) {
                (this[i] as? ArticleCellView)?.apply {
                    updateExpanded(i == adjustedPos)
                }
            }
        }

        (presenter as ArticleListModel).getPreviewCellItems().apply {
            for (i in indices) {
                (this[i] as? ArticleCellView)?.apply {
                    // Highlight compares against the raw index, not adjustedPos, so for -1 no
                    // preview cell is highlighted even though image cell 0 is expanded.
                    updateHighlight(index == i)
                    // Only the matching cell gets updateSelection, with true when its indexLabel
                    // parses to 1; a non-numeric label throws NumberFormatException.
                    if (index == i) updateSelection(indexLabel.toInt() == 1)
                }
            }
        }
    }
}
