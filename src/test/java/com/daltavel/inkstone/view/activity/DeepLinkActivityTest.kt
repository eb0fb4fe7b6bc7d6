package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.net.Uri
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Links sent to DeepLinkActivity as the system sends them (ACTION_VIEW), routed by InkstoneRouter.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @get:Rule val content = ContentStandIn()

    private fun open(link: String): DeepLinkActivity =
            Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /** The screen the link was handed to, once the routing (maybe after a server call) is done. */
    private fun startedBy(activity: android.app.Activity): Intent {
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theLatestIssueLinkGoesThroughTheSplashToHome() {
        val activity = open("inkstone://issue/latest")

        val next = startedBy(activity)
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(Uri.parse("inkstone://issue/latest"), next.data)
        assertTrue(next.getBooleanExtra(ExtraKeys.fromDeepLink, false))
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anArticleLinkAsksTheServerForTheArticlesIssueThenOpensTheArticle() {
        val activity = open("inkstone://article/2001")

        val next = startedBy(activity)
        assertTrue(content.server.requests().any { it.startsWith("/content/node") && it.contains("id=2001") })
        // The stand-in's article names no published issue, so the article itself is opened.
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertArrayEquals(arrayOf("2001"), next.getStringArrayExtra(ExtraKeys.nodeIdsKey))
        assertEquals(0, next.getIntExtra(ExtraKeys.selectedPositionKey, -1))
    }

    @Test
    fun aWebHostArchiveLinkOpensThatDaysIssue() {
        val activity = open("https://www.newsreader.example/2026/12/14/archive")

        val next = startedBy(activity)
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("2026-12-14", next.getStringExtra(ExtraKeys.issueDateKey))
    }

    @Test
    fun anUnknownLinkOpenedOverHomeGoesToTheBrowser() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val activity = open("https://elsewhere.example/page")

        val browser = startedBy(home)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://elsewhere.example/page"), browser.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIssueLinkWithAnArticleOpensThatIssueAtTheArticle() {
        val next = startedBy(open("inkstone://issue/2026-12-14/2002"))

        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("2026-12-14", next.getStringExtra(ExtraKeys.issueDateKey))
        assertArrayEquals(arrayOf("2002"), next.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }

    @Test
    fun theDefaultLinkJustOpensTheApp() {
        val next = startedBy(open("inkstone://default"))

        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(null, next.getStringExtra(ExtraKeys.issueDateKey))
        assertEquals(null, next.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }

    @Test
    fun anArticleLinkOverTheVideoScreenOpensTheArticleScreenAndClosesTheVideo() {
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java,
                Intent().putExtra(ActivityExtras.videoUrlKey, "https://cf.cdn.vid.ly/a1b2c3/hd_mp4.mp4")).setup().get()

        val activity = open("inkstone://article/2001")

        val next = startedBy(activity)
        assertEquals("com.daltavel.inkstone.view.activity.NodesActivity", next.component!!.className)
        assertArrayEquals(arrayOf("2001"), next.getStringArrayExtra(ExtraKeys.nodeIdsKey))
        assertTrue(video.isFinishing)
        assertTrue(activity.isFinishing)
    }
}
