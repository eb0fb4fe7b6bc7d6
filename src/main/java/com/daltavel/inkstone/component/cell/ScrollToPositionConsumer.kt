/*
 * Reports a selected position to the model's itemClicks relay and scrolls the image list to the
 * same index.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Consumer

internal class ScrollToPositionConsumer(
        private val articlePreviewList: ArticleWidgetRecyclerView,
        private val cellItem: CellItem,
        private val articleImageList: ArticleWidgetRecyclerView) : Consumer<Int> {
    override fun accept(position: Int) {
        // A null adapter or an out-of-range position is dropped. With 5 preview items, 4 passes,
        // while 5 and -1 are ignored. The bound comes from the preview list, not the image list.
        articlePreviewList.adapter?.let { listAdapter ->
            if (position in 0 until listAdapter.itemCount) {
                (cellItem as ArticleListModel).itemClicks.accept(position)
                // The scroll happens only with a WrapContentLinearLayoutManager, offset by a
                // dimension resource in pixels.
                val layoutManager = articleImageList.layoutManager
                (layoutManager as? WrapContentLinearLayoutManager)?.scrollToPositionWithOffset(
                        position, articleImageList.resources.getDimensionPixelSize(2131099759))
            }
        }
    }
}
