package com.daltavel.inkstone.component.cell

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.component.DisposableIO

/**
 * A list cell. ItemDiffCallback takes cells with equal itemId for the same item and, of those,
 * cells with equal contentHash for unchanged ones. The cell's subscriptions live in disposeBag,
 * which a CellItemStore adds to its own bag.
 */
interface CellItem : CellViewTypeIO, DisposableIO {
    fun itemId(): Int

    fun contentHash(): Int

    /**
     * Cells hash it with their content; a cell that names no stable id has none.
     */
    fun stableId(): Long = RecyclerView.NO_ID
}
