package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem

interface BoxSectionItem : GenericCellItem<BoxSectionNodeCellStyle> {
    /**
     * Child cells rendered inside the box section.
     */
    val cells: List<CellItem>

    /**
     * A label row shown with the box; the box then spans the full width.
     */
    val labelCell: CellItem? get() = null
}
