/*
 * Checks how InkstoneWebView's client routes page loads, and how loadUrlWithReferer wraps a URL
 * into a generated page. request fakes a main-frame GET whose redirect flag is always the opposite
 * of its gesture flag, so one flag tells a tap from an automatic load. The first test reads the
 * started activity and the callback's record; the second recovers the page text from the last
 * loadData call and looks for the URL intact.
 */
package com.daltavel.inkstone.view.widget

import android.content.ComponentName
import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceRequest
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InkstoneApplication::class)
class InkstoneWebViewClientTest {

    private val app = RuntimeEnvironment.getApplication()
    private val deepLinkActivity = DeepLinkActivity::class.java.name

    private fun request(url: String, gesture: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = !gesture
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun tappedLinksGoToTheDeepLinkRouterAndOtherLoadsStayInThePage() {
        // Registering the deep-link activity with the shadow package manager lets an intent aimed
        // at it resolve, so it is recorded as started.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app.packageName, deepLinkActivity))
        val handed = mutableListOf<String?>()
        val webView = InkstoneWebView(app)
        // Setting a callback attaches the app's client to the web view.
        webView.shouldOverrideUrlLoading = { handed.add(it) }
        val client = shadowOf(webView).webViewClient

        // A load without a gesture returns false, so the web view keeps it in the page, and no
        // activity is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.org/redirect", gesture = false)))
        assertNull(shadowOf(app).nextStartedActivity)

        // A tapped link returns true: the client starts the deep-link activity with the URL as its
        // data and passes the same URL to the callback exactly once.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.org/article/1", gesture = true)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(deepLinkActivity, started.component?.className)
        assertEquals("https://example.org/article/1", started.dataString)
        assertEquals(listOf<String?>("https://example.org/article/1"), handed)
    }

    @Test
    fun aWrappedVideoUrlReachesItsPageWhole() {
        val webView = InkstoneWebView(app)
        // The URL carries both a percent escape and a fragment, the two parts a data URL would
        // otherwise alter or cut off, so finding it whole in the page shows the wrapper kept both.
        val url = "https://video.example/v?t=10%25#start"
        webView.loadUrlWithReferer(url, needWrapper = true)
        // the page as the web view reads it: base64 decoded, else a data URL's body (a '#' ends it, '%xx' escapes decode)
        val loaded = shadowOf(webView).lastLoadData
        val page = if (loaded.encoding == "base64") String(Base64.decode(loaded.data, Base64.DEFAULT))
                   else Uri.decode(loaded.data.substringBefore('#'))
        // The page text is the failure message, so a failing run prints what was actually loaded.
        assertTrue(page, page.contains("src=\"$url\""))
    }
}
