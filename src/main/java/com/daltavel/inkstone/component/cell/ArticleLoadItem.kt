/*
 * Binds the article loading cell. For a LoadingNode it finds the DataLoadStateView and gives the
 * holder two callbacks: ReloadStateAction as bindCallback, which follows the node's loading state,
 * and ReloadHideAction as attachCallback, which stops the reload animation.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.LoadingNode
import com.daltavel.inkstone.view.widget.DataLoadStateView

class ArticleLoadItem(layoutId: Int,
                      dataId: Int?, viewName: Int)
    : BaseCellRenderer(layoutId, dataId, viewName) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        if (itemIO is LoadingNode) {
            val view = holder.binding.root
            // The non-null `as` cast fails if the id is missing or names another view type.
            val stateView = view.findViewById<View>(R.id.item_error_article_cell) as DataLoadStateView
            holder.bindCallback = ReloadStateAction(itemIO, stateView, holder)
            holder.attachCallback = ReloadHideAction(stateView)
        }

    }
}
