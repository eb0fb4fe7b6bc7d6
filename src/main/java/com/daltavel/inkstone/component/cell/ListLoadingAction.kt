/*
 * Fades in the preview and image article lists, then sets both progress bars together from the
 * model's loaded flag: visible when it is true, gone otherwise.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.ProgressBar
import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.util.fadeIn
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView

internal class ListLoadingAction(
        private val articlePreviewList: ArticleWidgetRecyclerView,
        private val articleImageList: ArticleWidgetRecyclerView,
        private val cellItem: CellItem,
        private val imageListLoading: ProgressBar,
        private val previewListLoading: ProgressBar) : () -> Unit {
    override fun invoke() {
        articlePreviewList.fadeIn(0f, 350, 1000)
        articleImageList.fadeIn(0f, 250, 1000)
        // The cast requires the cell item to be an ArticleListModel, and any other type throws
        // ClassCastException.
        if ((cellItem as ArticleListModel).loaded) {
            imageListLoading.visibility = View.VISIBLE
            previewListLoading.visibility = View.VISIBLE
        } else {
            imageListLoading.visibility = View.GONE
            previewListLoading.visibility = View.GONE
        }
    }
}
