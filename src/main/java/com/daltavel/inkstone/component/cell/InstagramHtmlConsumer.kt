package com.daltavel.inkstone.component.cell

import android.webkit.WebView
import io.reactivex.functions.Consumer

/**
 * Loads the embed HTML that the cell publishes into the cell's web view.
 */
internal class InstagramHtmlConsumer(private val binder: InstagramCellBinder, private val webView: WebView) : Consumer<String> {
  override fun accept(html: String) {
    binder.loadHtml(webView, html)
  }
}
