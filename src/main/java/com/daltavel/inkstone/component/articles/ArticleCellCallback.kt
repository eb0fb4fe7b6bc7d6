package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellRefreshListener

/**
 * Callback methods that will be triggered when particular article cell event fires.
 */
interface ArticleCellCallback : CellRefreshListener {
  /**
   * @param position Place of cell in list
   */
  fun onSelectionChanged(position: Int)
}
