/*
 * Describes an article cell that loads a page from url and reports its state through isLoading,
 * isHtmlLoaded and isCollapsed. It also exposes reload, onRetry and a scrollToTop stream, sizing
 * and scroll hooks, night mode, and flags for the JS bridge, referer and first-resource loading
 * that the hosting view reads.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface ArticleItem : CellItem {
    fun isHtmlLoaded(): Boolean
    fun isNightMode(): Boolean
    fun getDesiredHeight(): Int
    val escapeBridge: EscapeBridge?
    fun isPointInside(x: Int, y: Int): Boolean
    fun getBaseUrl(): String
    fun setScrollPosition(scrollX: Int, scrollY: Int)
    fun getTitleText(): String
    fun getTopOffset(): Int
    fun getWebViewStyle(): WebViewCellStyle
    fun reload()
    fun onRetry(): Observable<Unit>
    fun getPageHeight(): Int
    fun isLoading(): Boolean
    fun clearSelection()
    fun isCollapsed(): Boolean
    val url: String
    val referer: Boolean
    val scrollToTop: Observable<Unit>
    fun getIsJsBridgeEnabled(): Boolean
    fun getIsRefererEnabled(): Boolean
    fun getIsFirstResourceLoadEnabled(): Boolean
    fun getJsInterface(): Any?
    fun isAutoScroll(): Boolean
    fun shouldUpdate(width: Int, height: Int): Boolean
    fun updateSize(width: Int, height: Int): Boolean
}
