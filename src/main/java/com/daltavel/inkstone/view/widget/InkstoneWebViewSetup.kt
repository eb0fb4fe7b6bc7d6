/*
 * Installs one InkstoneWebViewClient on the web view, using isWebViewListenerAdded as a guard so
 * repeated calls never replace it.
 */
package com.daltavel.inkstone.view.widget

class InkstoneWebViewSetup(val webView: InkstoneWebView) : () -> Unit {
    override fun invoke() {
        attachClient()
    }

    fun attachClient() {
        if (!webView.isWebViewListenerAdded) {
            webView.webViewClient = InkstoneWebViewClient(this)
            webView.isWebViewListenerAdded = true
        }
    }
}
