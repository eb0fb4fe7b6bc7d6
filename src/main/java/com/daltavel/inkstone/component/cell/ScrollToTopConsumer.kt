/*
 * Scrolls the given web view back to (0, 0) on every emitted signal.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.view.widget.InkstoneWebView
import io.reactivex.functions.Consumer

class ScrollToTopConsumer(val webView: InkstoneWebView): Consumer<Unit> {

    override fun accept(unit: Unit) {
        webView.scrollTo(0,0)
    }
}
