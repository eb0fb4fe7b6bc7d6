package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.DisposableIO

/**
 * The cells of one list, in order. Adding a cell adds its disposeBag to the store's bag; removing
 * or clearing disposes it.
 */
interface CellItemStoreIO : DisposableIO {
    val cellItems: List<CellItem>

    fun clear()

    fun addCellItems(cellItems: List<CellItem>)

    fun addCellItem(cellItem: CellItem)

    fun removeCellItem(cellItem: CellItem)

    fun insertCellItem(cellItem: CellItem, index: Int)
}
