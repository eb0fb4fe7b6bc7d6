/*
 * Binds an image node cell. For ArticleCardModel items, image taps that pass ArticleClickFilter
 * are forwarded to ImageClickForwarder along with the cell's root view.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel
import io.reactivex.rxkotlin.addTo

class ImageCell(layoutId: Int, dataId: Int?, variableId: Int) : BaseCellRenderer(layoutId, dataId, variableId), ImageNodeCellItemClickableIO {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Items of other types get only the base binding and no click subscription.
        if (itemIO !is ArticleCardModel) return

        // The root view is handed to ImageClickForwarder together with this renderer and the item.
        val itemView = holder.binding.root
        // The click subscription joins holder.disposeBag with the holder's other subscriptions.
        itemIO.getImageRelay().filter(ArticleClickFilter(itemIO)).subscribe(ImageClickForwarder(this, itemView, itemIO)).addTo(holder.disposeBag)
    }
}
