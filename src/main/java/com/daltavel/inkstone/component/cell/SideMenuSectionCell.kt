/*
 * Binds a side-menu section header for a CellGroup item. Whether the group is expandable picks
 * both the title's text appearance and its height, each from one of two resources. The title then
 * subscribes to the group's expanded state and to its click stream.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.os.Build
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.sidemenu.CellGroup
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.dimen

internal class SideMenuSectionCell(layoutId: Int,
                                   dataId: Int?,
                                   clickId: Int) : BaseCellRenderer(layoutId, dataId, clickId) {

    override fun bindViewHolder(holder : BindingViewHolder<out ViewDataBinding>, itemIO : CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)
        (itemIO as? CellGroup)?.let {
            val cellView = holder.binding.root
            val titleTextView = cellView.findViewById<TextView>(R.id.item_side_menu_section_cell_title)
            // setTextAppearance(int) was added in API 23 (M), so earlier versions use the
            // deprecated overload that takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                titleTextView.setTextAppearance(cellView.context, if (it.isExpandable) 2131755441 else 2131755442)
            } else {
                titleTextView.setTextAppearance(if (it.isExpandable) 2131755441 else 2131755442)
            }
            // The height is written into the title's current layout params object, using the same
            // isExpandable choice as the style.
            val layoutParams = titleTextView.layoutParams
            layoutParams.height =
                    if (it.isExpandable) {
                        cellView.context.dimen(2131100128)
                    } else {
                        cellView.context.dimen(2131100134)
                    }
            // Both subscriptions are added to holder.disposeBag, so their lifetime follows that
            // bag.
            it.expandedState.subscribe(TitleColorBinder<Boolean>(titleTextView, itemIO)).addTo(holder.disposeBag)
            // Both binders get the same title view and group, so state changes and clicks act on
            // one view.
            it.clickObservable.subscribe(TitleAnimationBinder<CellGroup>(itemIO, titleTextView)).addTo(holder.disposeBag)
        }
    }
}
