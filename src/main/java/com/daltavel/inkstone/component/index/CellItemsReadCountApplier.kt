package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.model.ReadState

/**
 * Manages the application of read counts for article items in the index page.
 *
 * This class is responsible for updating the read state for generic cell items based on
 * the provided read counts.
 *
 * @property readCounts A map of article IDs to their corresponding read states.
 */
internal class CellItemsReadCountApplier(
    private val readCounts: Map<String, ReadState>
) {

    /**
     * Applies read counts to the provided list of cell items.
     *
     * This method filters the given cell items to identify instances of [ArticleItemIO],
     * then updates their read state based on the corresponding read counts.
     *
     * @param cellItems The list of cell items to apply read counts to.
     */
    fun applyReadCounts(cellItems : List<CellItem>) {
        // Items without an articleId keep their current state.
        cellItems.filterIsInstance<ArticleItemIO>()
            .forEach { articleCellItem ->
                articleCellItem.articleId?.let {
                    // An id missing from the map resets the cell to Unread, even if it was shown
                    // as read before.
                    val readCountData = readCounts[it] ?: ReadState.Unread
                    articleCellItem.setReadState(readCountData)
                }
            }
    }
}
