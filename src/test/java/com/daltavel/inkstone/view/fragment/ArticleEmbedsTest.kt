package com.daltavel.inkstone.view.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.ArticleInfoView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.cell.WebViewCell
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import io.reactivex.plugins.RxJavaPlugins
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.pageFails
import com.daltavel.inkstone.stub.cellView
import com.daltavel.inkstone.stub.contrast
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.widget.InkstoneWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Embeds in article pages (web view, Instagram, tweets, inline video, share count), from the launcher on the
 * stand-in's 12 December issue.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleEmbedsTest {

    @get:Rule val content = ContentStandIn()

    /** Home on the [issue] (12 December), the index's article cell [position] tapped; returns that article's page. */
    private fun openArticle(position: Int, issue: String = "2026-12-12"): NodeContentFragment {
        content.server.publishedUpTo(issue)
        val root = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get().nodeRootFragment
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > position + 1 })
        val index = root.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.any { it is ArticleItemViewModel } })
        val cells = index.presenter!!.cellItems
        index.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView)
                .cellView(cells.indexOf(cells.filterIsInstance<ArticleItemViewModel>()[position])).performClick()
        assertTrue(idleUntil { root.viewPager.currentItem == position + 1 && root.pagerAdapter!!.getItem(position + 1).isAdded })
        return root.pagerAdapter!!.getItem(position + 1) as NodeContentFragment
    }

    /** The first view with [id] in the page's list, scrolled through cell by cell until one holds it. */
    private fun <T : View> NodeContentFragment.cellView(id: Int): T {
        var found: T? = null
        var position = 0
        assertTrue(idleUntil {
            found = (0 until recyclerView.childCount).mapNotNull { recyclerView.getChildAt(it).findViewById<T>(id) }.firstOrNull()
            if (found == null) recyclerView.scrollToPosition(position++ % viewModel.cellItems.size.coerceAtLeast(1))
            found != null
        })
        return found!!
    }

    @Test
    fun anIframeEmbedLoadsInItsWebViewHidesItsIndicatorWhenLoadedAndReloadsOnTap() {
        val page = openArticle(0)
        val webView = page.cellView<InkstoneWebView>(R.id.item_web_view)
        val cell = webView.parent as View
        val indicator = cell.findViewById<View>(R.id.item_web_view_loading_indicator)
        assertEquals("https://embed.example/tides", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, indicator.visibility)
        // the embed takes its 640x360 shape
        assertTrue(idleUntil { webView.measuredWidth > 0 && Math.abs(webView.measuredHeight - webView.measuredWidth * 360 / 640) <= 1 })
        // its loading box spans the cell from its first showing; its words read on it
        assertEquals(cell.width, indicator.width)
        val loading = cell.findViewById<TextView>(R.id.item_web_view_loading_title)
        assertEquals("Loading", loading.text.toString())
        assertTrue(contrast(loading.currentTextColor, (indicator.background as ColorDrawable).color) >= 4.5)

        // the page loads
        webView.webViewClient.onPageStarted(webView, webView.url, null)
        assertEquals(View.VISIBLE, indicator.visibility)
        webView.webViewClient.onPageFinished(webView, webView.url)
        assertEquals(View.GONE, indicator.visibility)

        // the load fails: the reload button shows; the web view goes to its error page
        webView.webViewClient.onPageStarted(webView, webView.url, null)
        webView.webViewClient.pageFails(webView, webView.url, -2, "offline")
        val reload = cell.findViewById<View>(R.id.item_web_view_reload_button)
        assertEquals(View.VISIBLE, reload.visibility)
        assertEquals("Reload", (reload as TextView).text.toString())
        // readable on its box
        assertTrue(contrast(reload.currentTextColor, (indicator.background as ColorDrawable).color) >= 4.5)
        // and outlined in the text's colour (read from the drawable's state: a cached drawable's shadow saw no stroke)
        val outline = (reload.background as GradientDrawable).constantState!!
        val stroke = outline.javaClass.getDeclaredField("mStrokeColors").apply { isAccessible = true }.get(outline) as ColorStateList
        assertEquals(reload.currentTextColor, stroke.defaultColor)
        webView.loadUrl("about:blank")

        reload.performClick()
        assertEquals("https://embed.example/tides", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aWebViewTheListReusesKeepsNoBridgeOfTheItemItShowedBefore() {
        val page = openArticle(3)
        val list = page.recyclerView
        val embed = "https://embed.example/harbour-plans"
        /** Scrolls by [dy] (from the other end again once it can't) until a web view that loaded [before] loads what [now] takes. */
        fun reusedOnScroll(dy: Int, before: (String?) -> Boolean, now: (String?) -> Boolean): InkstoneWebView {
            val showed = mutableSetOf<InkstoneWebView>()
            var reused: InkstoneWebView? = null
            assertTrue(idleUntil {
                (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<InkstoneWebView>(R.id.item_web_view) }.forEach {
                    val url = shadowOf(it).lastLoadedUrl
                    if (before(url)) showed += it else if (it in showed && now(url)) reused = it
                }
                if (reused == null) {
                    if (list.canScrollVertically(dy)) list.scrollBy(0, dy) else list.scrollToPosition(if (dy > 0) 0 else list.adapter!!.itemCount - 1)
                }
                reused != null
            })
            return reused!!
        }
        // the user scrolls down to the article's poll, whose cell takes the embed's web view: the poll's page gets no bridge
        val poll = reusedOnScroll(100, { it == embed }, { it != null && it != embed })
        assertTrue(shadowOf(poll).getJavascriptInterface(WebViewCell.jsInterfaceName) != null)
        assertEquals(null, shadowOf(poll).getJavascriptInterface(WebViewCell.nativeAppName))
        // and back up: the embed takes a web view the poll had, without the poll's size bridge
        val pollUrl = shadowOf(poll).lastLoadedUrl
        val back = reusedOnScroll(-100, { it == pollUrl }, { it == embed })
        assertEquals(null, shadowOf(back).getJavascriptInterface(WebViewCell.jsInterfaceName))
        assertTrue(shadowOf(back).getJavascriptInterface(WebViewCell.nativeAppName) != null)
    }

    @Test
    fun anInlineVideoPlaysOnTapAndTracksItsPositionWithoutError() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val page = openArticle(1, "2026-12-15")
            // the video cell on screen at each step (a reload of the article builds the cells anew): a tap on its play
            // button while its player doesn't play, then the user drags the player's seek bar to 5 s; the tracker reads
            // it within its second
            val list = page.recyclerView
            assertTrue(idleUntil {
                val video = page.viewModel.cellItems.filterIsInstance<InlineVideoView>().singleOrNull() ?: return@idleUntil false
                val position = page.viewModel.cellItems.indexOf(video)
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val cell = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@idleUntil false
                val player = cell.findViewById<SimpleExoPlayerView>(R.id.item_video_cell_player_view).player
                if (player?.playWhenReady != true) cell.findViewById<View>(R.id.item_video_cell_play_button).performClick()
                else if (player.currentPosition != 5_000L) player.seekTo(5_000)
                video.currentPosition == 5_000L
            })
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun aTweetShowsItsAuthorAndTextAndAnUnknownTweetLeavesItsCellEmpty() {
        val page = openArticle(2)
        val list = page.recyclerView
        var tweets = listOf<ViewGroup>()
        var position = 0
        assertTrue(idleUntil {
            tweets = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ViewGroup>(R.id.item_twitter_tweet_view_holder) }
            if (tweets.size < 2) list.scrollToPosition(position++ % page.viewModel.cellItems.size)
            tweets.size == 2 && tweets[0].childCount > 0
        })
        val shown = tweets[0].getChildAt(0) as ViewGroup
        assertEquals(listOf("City Mayor @citymayor", "The night buses run again from Monday, all six routes."),
                (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() })
        assertEquals(0, tweets[1].childCount)
    }

    @Test
    fun anInstagramPostShowsTheOEmbedStandInsHtmlAndTheShareCountComesFromTheGraphStandIn() {
        // as the start command does: the Instagram and Graph base URLs point at the stand-in
        InkstoneApplication.getApp().settings.apply {
            setInstagramEndpoint(content.server.baseUrl())
            setFacebookEndpoint(content.server.baseUrl())
        }
        val page = openArticle(1)
        // the cells as they stand (a reload of the article builds them anew)
        assertTrue(idleUntil { shadowOf(page.cellView<WebView>(R.id.item_instagram_web_view)).lastLoadDataWithBaseURL?.data == "<blockquote class=\"instagram-media\">Lanterns over the park</blockquote>" })
        assertTrue(idleUntil { page.viewModel.cellItems.filterIsInstance<ArticleInfoView>().singleOrNull()?.authorSpannable?.startsWith("57 ") == true })
    }
}
