/*
 * Hides the loading view, then calls fadeIn on the web view with the fragment's fadeInDuration.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.util.fadeIn
import com.daltavel.inkstone.view.widget.InkstoneWebView

internal class HtmlRevealFunction(private val webView: InkstoneWebView, private val fragment: HTMLContentFragment) : (String?) -> Unit {
    /**
     * invoke just delegates to revealHtml.
     */
    override fun invoke(p1: String?) = revealHtml(p1)

    fun revealHtml(p1: String?) {
        fragment.loadingView.visibility = View.GONE
        webView.fadeIn(0f, 0L, fragment.fadeInDuration)
    }
}
