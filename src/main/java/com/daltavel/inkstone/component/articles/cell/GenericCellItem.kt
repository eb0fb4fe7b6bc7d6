/*
 * A cell item that carries a typed payload plus an optional child-node presentation action.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.CellItem

interface GenericCellItem<T> : CellItem {
    val item: ChildNodePresentViewAction?
    val payload: T
}
