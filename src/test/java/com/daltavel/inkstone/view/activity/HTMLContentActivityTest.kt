/*
 * Opens HTMLContentActivity with a single URL extra, then drives the WebView's client by hand
 * through a failed load and a retried successful one. The test checks which of the error view, the
 * loading view and the WebView is visible at each step. The client's callbacks are called in the
 * order a real WebView sends them: page started, then error or finished. The Robolectric shadow of
 * the WebView supplies the client and records the last URL loaded.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.view.View
import android.webkit.WebViewClient
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.pageFails
import com.daltavel.inkstone.view.fragment.HTMLContentFragment
import com.daltavel.inkstone.view.widget.DataLoadStateView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web page screen as the side menu and the privacy prompt open it, against the content
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HTMLContentActivityTest {

    /**
     * Answers the content requests made while the screen is set up.
     */
    @get:Rule val content = ContentStandIn()

    private fun open(key: String, value: String): HTMLContentFragment {
        // Starts from an explicit intent with one string extra, the same form as the menu and
        // prompt intents.
        val intent = Intent(InkstoneApplication.getApp(), HTMLContentActivity::class.java).putExtra(key, value)
        val activity = Robolectric.buildActivity(HTMLContentActivity::class.java, intent).setup().get()
        // The cast fails the test if the layout's fragment slot holds any other fragment type.
        return activity.supportFragmentManager.findFragmentById(R.id.html_content_fragment) as HTMLContentFragment
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorStateAndRetryLoadsIt() {
        val url = ResourceIds.SideMenuUrls.privacyUrl
        val page = open(ActivityExtras.HtmlContentExtraKeys.urlKey, url)
        val client: WebViewClient = shadowOf(page.webView).webViewClient
        // The fragment loads the URL as soon as it is set up, before any callback is sent.
        assertEquals(url, shadowOf(page.webView).lastLoadedUrl)

        // what the web view reports when the address can't be reached
        client.onPageStarted(page.webView, url, null)
        // pageFails reports a host-lookup error with the network error text, the case of an
        // address that cannot be resolved.
        client.pageFails(page.webView, url, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED")

        val state = page.view!!.findViewById<DataLoadStateView>(R.id.html_content_load_state_view)
        assertEquals(View.VISIBLE, state.visibility)
        assertEquals(View.VISIBLE, state.reloadButton.visibility)
        // On error the spinner hides and the retry button shows.
        assertEquals(View.GONE, page.loadingView.visibility)

        // retry asks for the page again; this time it comes in
        state.reloadButton.performClick()
        // Right after the click, the error state hides and the spinner returns before the WebView
        // reports anything.
        assertEquals(View.GONE, state.visibility)
        assertEquals(View.VISIBLE, page.loadingView.visibility)
        client.onPageStarted(page.webView, url, null)
        client.onPageFinished(page.webView, url)
        // Only onPageFinished clears the spinner and reveals the WebView.
        assertEquals(View.GONE, page.loadingView.visibility)
        assertEquals(View.VISIBLE, page.webView.visibility)
    }
}
