/*
 * Applies a pair of precomputed DiffUtil results to two RecyclerView adapters, one for the image
 * list and one for the preview list. It is an RxJava Consumer. Scroll state of both layout
 * managers is saved before dispatch and restored after, so updates don't move the visible
 * position. Click listeners are then reattached to every ArticleCellView in both of the
 * presenter's lists. The presenter must be an ArticleListModel or the cast throws.
 */
package com.daltavel.inkstone.component.cell

import android.support.v7.util.DiffUtil
import android.view.View
import com.daltavel.inkstone.component.articles.detail.ArticleCellView
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import io.reactivex.functions.Consumer

class ArticleDiffCallback(private val articleImageList: ArticleWidgetRecyclerView,
                          private val articlePreviewList: ArticleWidgetRecyclerView,
                          private val imageAdapterUpdater: CellListAdapter,
                          private val previewAdapterUpdater: CellListAdapter,
                          internal val presenter: CellItem,
                          internal val container: View) : Consumer<Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>> {

    override fun accept(diffResults: Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>) {
        // The first DiffResult goes to the image adapter and the second to the preview adapter, so
        // the producer must build the pair in that order.
        val (imageDiff, previewDiff) = diffResults
        //Save current scroll position
        val imageRecyclerState = articleImageList.layoutManager?.onSaveInstanceState()
        val previewRecyclerState = articlePreviewList.layoutManager?.onSaveInstanceState()

        //Dispatch changed articles
        imageDiff.dispatchUpdatesTo(imageAdapterUpdater)
        previewDiff.dispatchUpdatesTo(previewAdapterUpdater)

        //Restore scroll position
        articleImageList.layoutManager?.onRestoreInstanceState(imageRecyclerState)
        articlePreviewList.layoutManager?.onRestoreInstanceState(previewRecyclerState)

        (presenter as ArticleListModel).getImageCellItems().apply {
            for (i in indices) {
                (this[i] as? ArticleCellView)?.apply {
                    // Capturing i ties each image cell to its own index: tapping cell 2 emits 2 on
                    // itemClicks and smooth-scrolls the preview list to position 2.
                    listener = {
                        (presenter as ArticleListModel).itemClicks.accept(i)
                        articlePreviewList.smoothScrollToPosition(i)
                    }
                }
            }
        }

        (presenter as ArticleListModel).getPreviewCellItems().apply {
            for (i in indices) {
                (this[i] as? ArticleCellView)?.apply {
                    listener = IssueSubtitleLambda(this@ArticleDiffCallback)
                }
            }
        }
    }
}
