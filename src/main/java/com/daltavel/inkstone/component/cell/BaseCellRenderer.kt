/*
 * Creates and binds data-binding view holders for a list cell from a layout id and binding
 * variable ids. createViewHolder inflates the layout without attaching it to the parent;
 * bindViewHolder sets the item, sets the view model only when both it and a click id exist, and
 * flushes bindings.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO

open class BaseCellRenderer(
        val layoutId: Int,
        private val clickId: Int?,
        private val dataId: Int
) : Renderable {

    open fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                layoutId, parent, false)
        return BindingViewHolder(binding)
    }

    open fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                            itemIO: CellItem,
                            viewModelIO: ViewModelIO?) {
        viewModelIO?.let {
            clickId?.let {
                holder.binding.setVariable(clickId, viewModelIO)
            }
        }
        holder.binding.setVariable(dataId, itemIO)
        // Runs the bindings now instead of on the next frame, so the views show the new item at
        // once.
        holder.binding.executePendingBindings()
    }
}
