/*
 * Looks up the HTML content web view in the fragment's current view, giving null when there is no
 * view or no match.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.InkstoneWebView

internal class HtmlWebViewLookup(private val fragment: HTMLContentFragment) : () -> InkstoneWebView? {

    override fun invoke(): InkstoneWebView? {
        return fragment.view?.findViewById(R.id.html_content_webview)
    }
}
