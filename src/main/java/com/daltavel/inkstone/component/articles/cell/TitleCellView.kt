/*
 * Contract that title cells implement for the view: styling, title text and a stream on which
 * emitTitle pushes the combined text.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface TitleCellView : CellItem {
    fun getStyle(): BlockQuoteNodeCellStyle
    fun isStandalone(): Boolean
    val subtitleLabel: String
    val title: String?
    val titleStream: Observable<String>
    fun hasSubtitle(): Boolean
    fun hasTitle(): Boolean
    fun emitTitle(position: Int)
}
