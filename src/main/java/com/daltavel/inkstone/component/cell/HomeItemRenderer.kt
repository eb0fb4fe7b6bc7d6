/*
 * Binds home-list cells through the base renderer, then, for article items only, rewrites the
 * layout params of the title and tick views and subscribes the cell root to the item's read state.
 * The subscription goes into the holder's dispose bag, so its lifetime follows that holder rather
 * than this renderer.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.rxkotlin.addTo

class HomeItemRenderer(
        layoutId: Int,
        clickId: Int?,
        dataId: Int)
    : BaseCellRenderer(layoutId, clickId, dataId) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                                itemIO: CellItem,
                                viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)

        // Other item types get only the generic binding from the base class.
        if (itemIO !is ArticleItemIO) {
            return
        }

        val view = holder.binding.root
        val title = view.findViewById<TextView>(R.id.item_home_list_text_title)
        val tick = view.findViewById<TextView>(R.id.item_home_list_tick)

        // The as? casts skip the change when a view's params are not RelativeLayout params;
        // assigning layoutParams back makes the view lay out again.
        val titleLp = title.layoutParams as? RelativeLayout.LayoutParams
        titleLp?.let {
            it.rightMargin = view.context.resources.getDimensionPixelSize(2131100279)
            title.layoutParams = it
        }
        val tickLp = tick.layoutParams as? RelativeLayout.LayoutParams
        tickLp?.let {
            // Dropping the bottom alignment lets the top margin place the tick instead.
            it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            it.topMargin = view.context.resources.getDimensionPixelSize(2131100280)
            tick.layoutParams = it
        }
        itemIO.observeReadState()
                .runNewThreadToUi()
                .subscribe(CellAlphaConsumer(view))
                .addTo(holder.disposeBag)
    }
}
