/*
 * Binds an image node cell for an ArticleCardModel item after the base renderer has bound it. It
 * hides the overlay title and shows the info button only when showInfoButton is set. It then
 * subscribes to the item's info, overlay and image click streams and adds each subscription to
 * holder.disposeBag. Image clicks open the viewer from ImageNodeCellItemClickableIO.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel
import com.daltavel.inkstone.config.LayoutDimens
import io.reactivex.rxkotlin.addTo

internal class ImageNodeCell(layoutId: Int,
                             dataId: Int?,
                             clickId: Int) : BaseCellRenderer(layoutId, dataId, clickId), ImageNodeCellItemClickableIO {

    override fun bindViewHolder(holder : BindingViewHolder<out ViewDataBinding>, itemIO : CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)
        (itemIO as? ArticleCardModel)?.let {
            val rootView = holder.binding.root
            val galleryOverlayTextView = rootView.findViewById<TextView>(R.id.item_image_node_cell_overlay_title)
            val infoButton = rootView.findViewById<Button>(R.id.item_image_node_cell_info_button)
            galleryOverlayTextView.visibility = View.GONE
            infoButton.visibility = if (it.showInfoButton) View.VISIBLE else View.GONE
            it.infoButtonClicks.subscribe(InfoButtonClickConsumer(galleryOverlayTextView, infoButton)).addTo(holder.disposeBag)
            // An overlay click hides the title and shows the info button, whatever showInfoButton
            // says.
            it.overlayDidClick.subscribe {
                galleryOverlayTextView.visibility = View.GONE
                infoButton.visibility = View.VISIBLE
            }.addTo(holder.disposeBag)
            // The filter reads imageUrl at each click, so clicks are dropped while it equals
            // LayoutDimens.emptyViewTag.
            it.imageViewDidClick
                    .filter { _ -> it.imageUrl != LayoutDimens.emptyViewTag }
                    .subscribe { imageView ->
                        imageViewDidClick(rootView.context, imageView, it.caption, it.imageUrl)
                    }.addTo(holder.disposeBag)
        }
    }
}
