/*
 * Receives width and height reports from the JavaScript bridge and resizes the article item when
 * shouldUpdate accepts them. The presenter must be an ArticleItem or the cast throws.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.view.widget.bridge.JsInterfaceWrapper
import timber.log.Timber

class WebViewSizeListener(
    private val presenter: CellItem
) : JsInterfaceWrapper.Listener {

    override fun onSizeChanged(
        width: Int,
        height: Int
    ) {
        // The stored height is 40 less than the reported one, so a report of 600 stores 560.
        if ((presenter as ArticleItem).shouldUpdate(width, height)) {
            Timber.d("[inkstone-web-interface] width: $width, height: $height - Updating...")
            (presenter as ArticleItem).updateSize(width, height - 40)
        }
    }
}
