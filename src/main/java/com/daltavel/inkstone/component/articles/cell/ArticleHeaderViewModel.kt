/*
 * A contract for header cells: title and subtitle access with presence checks, plus an optional
 * style for rendering.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem

interface ArticleHeaderViewModel : CellItem {
    val title: String?
    fun hasTitle(): Boolean
    fun hasSubtitle(): Boolean
    fun subtitleValue(): String?
    fun createStyle(): NumberBlockQuoteNodeCellStyle?
}
