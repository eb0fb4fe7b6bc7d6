/*
 * Tells DiffUtil how two CellItem lists differ. Items match by itemId(), and a matched item counts
 * as unchanged when the contentHash() values are equal.
 */
package com.daltavel.inkstone.component.cell

import android.support.v7.util.DiffUtil

class ItemDiffCallback(old: List<CellItem>, new: List<CellItem>) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].itemId() == new[newItemPosition].itemId()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].contentHash() == new[newItemPosition].contentHash()

    /**
     * These are set in the constructor before DiffUtil can call any override, so placing them
     * below the methods is harmless.
     */
    private val old = old

    private val new = new

}
