/*
 * Page-start callback that resets the web view's screen. It logs the link, shows the loading
 * indicator, hides every view in hiddenViews and shows every view in shownViews.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.LinearLayout
import com.daltavel.inkstone.view.widget.InkstoneWebView
import timber.log.Timber

class PageStartedViewSwitcher(
    private val webView: InkstoneWebView,
    private val loadingIndicator: LinearLayout,
    private val hiddenViews: List<View>,
    private val shownViews: List<View>
) : (String?) -> Unit {

    override fun invoke(link: String?) {
        resetViewsOnPageStarted(link)
    }

    private fun resetViewsOnPageStarted(link: String?) {
        Timber.d("onPageStarted $link")
        // Cleared at each page start, so an SSL error flag set during an earlier load does not
        // carry into this one.
        webView.hadSSLError = false
        loadingIndicator.visibility = View.VISIBLE
        hiddenViews.forEach { it.visibility = View.GONE }
        shownViews.forEach { it.visibility = View.VISIBLE }
    }

}
