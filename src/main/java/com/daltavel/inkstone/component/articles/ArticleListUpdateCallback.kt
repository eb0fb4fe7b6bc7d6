/*
 * Receives list update notifications but ignores the positions and counts they report. Each
 * notification rebuilds the view model's cell store from the full new item list. It then announces
 * the synced node id and, for an unlocked article with an id, that article's id.
 */
package com.daltavel.inkstone.component.articles

import android.support.v7.util.ListUpdateCallback
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.model.Article

class ArticleListUpdateCallback(private val viewModel: NodeContentViewModel,
                                private val items: List<Any>,
                                private val nodeId: String)
    : ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        syncItems()
    }

    override fun onInserted(position: Int, count: Int) {
        syncItems()
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        syncItems()
    }

    override fun onRemoved(position: Int, count: Int) {
        syncItems()
    }

    private fun syncItems() {
        // Every cell except ArticleListModel entries is removed first, so those entries stay in
        // place while the rest are replaced.
        viewModel.cellItemsStore.cellItems.filter { it !is ArticleListModel }.forEach {
            viewModel.cellItemsStore.removeCellItem(it)
        }

        // Indices count only the non-ArticleListModel items, and the cast throws if such an item
        // is not a CellItem.
        items.filter { it !is ArticleListModel }.forEachIndexed { index, any ->
            viewModel.cellItemsStore.insertCellItem(any as CellItem, index)
        }

        viewModel.syncedNodeIdRelay.accept(nodeId)

        viewModel.displayedNode?.let {
            (it as? Article)?.apply {
                // A locked article, or one without an id, publishes nothing to articleIdRelay.
                if (!this.isLocked && id != null) {
                    viewModel.articleIdRelay.accept(viewModel.displayedNode?.id!!)
                }
            }
        }
    }
}
