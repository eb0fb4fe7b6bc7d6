/*
 * Holds an ordered list of CellItems and links each item's CompositeDisposable into the store's
 * bag, so disposing the store disposes the linked items; removing or clearing unlinks and disposes
 * a bag.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.minusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class CellItemStore : CellItemStoreIO {
    override val disposeBag: CompositeDisposable = CompositeDisposable()
    private val _cellItems: MutableList<CellItem> = ArrayList()
    private val _secondaryCellItems: MutableList<CellItem> = ArrayList()
    /**
     * A read-only view over the same mutable list, so it reflects later adds and removals.
     */
    override val cellItems: List<CellItem> = _cellItems
    private val secondaryCellItems: List<CellItem> = _secondaryCellItems

    override fun clear() {
        for (cellItem in _cellItems) {
            disposeBag -= cellItem.disposeBag
            cellItem.clearDisposable()
        }
        _cellItems.clear()
        for (cellItem in _secondaryCellItems) {
            disposeBag -= cellItem.disposeBag
            cellItem.clearDisposable()
        }
        _secondaryCellItems.clear()
    }

    override fun addCellItems(cellItems: List<CellItem>) {
        _cellItems.addAll(cellItems)
        // Walks every held item, not only the new ones; re-adding a bag already in the set changes
        // nothing.
        for (cellItem in _cellItems) {
            disposeBag += cellItem.disposeBag
        }
    }

    override fun addCellItem(cellItem: CellItem) {
        _cellItems.add(cellItem)
        disposeBag += cellItem.disposeBag
    }

    override fun removeCellItem(cellItem: CellItem) {
        disposeBag -= cellItem.disposeBag
        cellItem.clearDisposable()
        _cellItems.remove(cellItem)
    }

    /**
     * An index outside 0..size throws from add before the bag is linked, leaving the store
     * unchanged.
     */
    override fun insertCellItem(cellItem: CellItem, index: Int) {
        _cellItems.add(index, cellItem)
        disposeBag += cellItem.disposeBag
    }
}
