package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel

class ImageCell(layoutId: Int, dataId: Int?, variableId: Int) : BaseCellRenderer(layoutId, dataId, variableId), ImageNodeCellItemClickableIO {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Only ArticleCardModel items get image click handling. Other items are bound by the base
        // renderer alone.
        if (itemIO !is ArticleCardModel) return

        val itemView = holder.binding.root
        // The click subscription joins holder.disposeBag2 with the holder's other subscriptions.
        itemIO.imageViewClicks.a(ArticleClickFilter(itemIO)).d(ImageClickForwarder(this, itemView, itemIO)).let { d.a.h.a_2.a(it, holder.disposeBag2) }
    }
}
