/*
 * Binds a node title cell for an ArticleNodeView. It colours both bubbles with the item's meta
 * colour and shows either the loading bubble or the loaded one. Each scroll-down click goes to a
 * LottieResetConsumer that holds the arrow animation view. Finally, it installs a
 * NodeHeaderCellAction, built from the arrow text and the cell view, as the holder's bind
 * callback.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.view.widget.BubbleView
import io.reactivex.rxkotlin.addTo

class BubbleCell(layoutId: Int,
                 clickId: Int?,
                 variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {
    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)
        if (itemIO is ArticleNodeView) {
            val view = viewHolder.binding.root
            // Safe casts let a layout that lacks any of these views skip the matching step instead
            // of failing.
            val loadingBubble = view.findViewById<View>(R.id.item_node_title_layout_loading_state_bubble) as? BubbleView
            val loadedBubble = view.findViewById<View>(R.id.item_node_title_layout_loaded_state_bubble) as? BubbleView
            val downArrowText = view.findViewById<View>(R.id.item_node_title_layout_loading_state_text) as? TextView
            val downArrowAnimation = view.findViewById<View>(R.id.item_node_title_layout_loading_state_animation) as? LottieAnimationView

            loadingBubble?.color = itemIO.metaColor
            loadedBubble?.color = itemIO.metaColor

            // The two visibilities are opposite, so exactly one bubble shows at a time.
            loadingBubble?.visibility = if (itemIO.isLoadingState) View.VISIBLE else View.GONE
            loadedBubble?.visibility = if (itemIO.isLoadingState) View.GONE else View.VISIBLE

            itemIO.scrollDownClicks
                    .subscribe(LottieResetConsumer(downArrowAnimation))
                    .addTo(viewHolder.disposeBag)

            // The callback is replaced on every bind, so it always refers to this bind's views.
            viewHolder.bindCallback = NodeHeaderCellAction(downArrowText, view)
        }
    }
}
