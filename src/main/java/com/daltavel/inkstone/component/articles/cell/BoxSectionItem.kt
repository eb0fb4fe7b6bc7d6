package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem

interface BoxSectionItem : GenericCellItem<BoxSectionNodeCellStyle> {
    /**
     * Child cells rendered inside the box section.
     */
    val cells: List<CellItem>
}
