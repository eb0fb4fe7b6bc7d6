/*
 * Feeds HTML strings into the web view: non-blank text is loaded through the binder, while empty
 * or whitespace-only text clears the view instead.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.view.widget.InkstoneWebView
import io.reactivex.functions.Consumer

class WebHtmlLoader(private val htmlRenderer: InstagramCellBinder,
                    private val webView: InkstoneWebView) : Consumer<String> {

    override fun accept(html: String) {
        if (html.isNotBlank()) {
            htmlRenderer.loadHtml(webView, html)
        } else {
            htmlRenderer.clearHtml(webView)
        }
    }
}
