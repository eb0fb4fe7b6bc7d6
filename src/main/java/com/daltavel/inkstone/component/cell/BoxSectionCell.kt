/*
 * Renders a box section as one block whose content container is rebuilt on every bind. After the
 * base binding, the container is emptied. Each child that is an ArticleCallback is then inflated
 * as a text node, bound to that child, styled from its decoration and appended in list order.
 * Children of any other type are skipped.
 */
package com.daltavel.inkstone.component.cell

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.daltavel.inkstone.BR
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.ArticleCallback
import com.daltavel.inkstone.component.articles.cell.ContentDecoration
import com.daltavel.inkstone.component.articles.cell.BoxSectionItem
import com.daltavel.inkstone.view.widget.SelectableTextView

class BoxSectionCell(layoutId: Int,
                     clickId: Int?,
                     variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {

    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)
        if (itemIO is BoxSectionItem) {
            val view = viewHolder.binding.root
            val bar = view.findViewById<View>(R.id.box_section_bar)
            val boxSectionContainer = view.findViewById<LinearLayout>(R.id.box_section_content_container)
            // With a label cell, the cell's horizontal RecyclerView margins are set to 0. Without
            // one they are left as they are, which on a reused view may be the zeros from an
            // earlier bind.
            if (itemIO.labelCell != null) {
                (view.layoutParams as? RecyclerView.LayoutParams)?.run {
                    leftMargin = 0
                    rightMargin = 0
                }
            }

            // Holders are reused, so without this the text views of an earlier item would stay
            // ahead of the new ones.
            boxSectionContainer.removeAllViews()
            val children = itemIO.cells
            for (index in 0..children.size - 1) {
                val child = children[index]
                if (child is ArticleCallback) {
                    // isLast is measured against the full cells list, not only the rendered
                    // children. For example, with 3 cells where the third is skipped, the child at
                    // index 1 keeps its bottom margin.
                    val isLast = (index == itemIO.cells.size - 1)
                    addTextCell(view.context, R.layout.item_text_node_v3, BR.cell, child, isLast, boxSectionContainer)
                }
            }
        }
    }

    private fun addTextCell(context:Context, layoutId: Int, variableId: Int, item:CellItem, isLast: Boolean, group: ViewGroup) {
        // Inflated without a parent and bound at once with executePendingBindings, so the bound
        // values are in place before the style overrides below run and the view is added.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
        binding.setVariable(variableId, item)
        binding.executePendingBindings()
        val view = binding.root
        val content = view.findViewById<SelectableTextView>(R.id.item_text_node_text)
        ((item as? ArticleCallback)?.get() as ContentDecoration?)?.run style@{
            content.setTextSize(this.textSize)
            content.setTypeface(this.typeFace)
            content.setLineSpacing(this.lineExtraSpacing, this.lineSpacingMultiplier)

            (content.layoutParams as? RelativeLayout.LayoutParams)?.run {
                bottomMargin = if (isLast) 0 else this@style.bottomMargin
                leftMargin = 0
                rightMargin = 0
            }
            view.setPadding(0,0,0,0)
        }

        group.addView(view)
    }
}
