/*
 * Base view model backed by a CellItemStoreIO; the store's bag joins the model's bag, so clearing
 * the model disposes the store's subscriptions.
 */
package com.daltavel.inkstone.component

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import io.reactivex.rxkotlin.plusAssign

abstract class BaseCellItemStoreViewModel(val _cellItemsStore: CellItemStoreIO) : BaseViewModel() {
    init {
        disposeBag += _cellItemsStore.disposeBag
    }

    open fun cellItems(): List<CellItem> = _cellItemsStore.cellItems
}
