/*
 * Predicate that is true only for SpacerCellVM cells; invoke and test give the same answer, since
 * invoke just calls test.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.cell.SpacerCellVM

object IsSummarySeparatorType : (CellItem) -> Boolean {
    override fun invoke(cell: CellItem): Boolean {
        return test(cell)
    }

    fun test(cell: CellItem): Boolean {
        return cell is SpacerCellVM
    }
}
