package com.daltavel.inkstone.component.articles.renderNode

import com.daltavel.inkstone.component.articles.cell.EscapeBridge
import com.daltavel.inkstone.component.articles.cell.WebViewCellStyle
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

/**
 * A cell showing an HTML page or embed in a web view: its size, paddings, page and style.
 */
interface WebViewCellViewModelIO : CellItem {
    val isFixed: Boolean
    val escapeBridge: EscapeBridge?
    val reloadStream: Observable<Unit>
    val paddingHorizontal: Int
    val paddingVertical: Int
    val isFullBleed: Boolean
    val isFullWidthCell: Boolean
    val isFullWidthMode: Boolean
    fun getMeasuredHeight(): Int
    fun updateSize(width: Int, height: Int): Boolean
    fun getHtml(): String?
    fun setSizeLabel(width: Int, height: Int)
    fun getSizeLabel(): String
    fun emitReload()
    fun emitResize()
    fun getStyle(): WebViewCellStyle
}
