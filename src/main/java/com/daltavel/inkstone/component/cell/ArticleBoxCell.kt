/*
 * Renders article box cells with just the base renderer's binding, since the override calls the
 * base binding and changes nothing further on the view.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.InlineVideoView

class ArticleBoxCell(layoutId: Int,
                     clickId: Int?,
                     variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {

    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)
        val isInlineVideo = (itemIO is InlineVideoView)
    }
}
