/*
 * Checks the hits AnalyticsTracker sends to Google Analytics for articles, events, shares, videos,
 * push opens, campaign links and install attribution. Each test builds trackers over a
 * ContentManager whose settings report a fixed first launch. It then calls the tracker and reads
 * the hits recorded for a tracking id. Hits are maps keyed by measurement parameters such as "&t"
 * and "&cdN". The video and push test shows that those events reach other tracking ids and leave
 * the main one empty.
 */
package com.daltavel.inkstone.tracker

import android.app.Application
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Author
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.tracker.event.video.VideoWatchedEvent
import com.google.android.gms.analytics.GoogleAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // first launch on 2 March 2024
    private val firstLaunch = GregorianCalendar(2024, 2, 2).timeInMillis

    private fun contentManager() = ContentManager().apply {
        // Overrides only firstLaunchTime; every other settings call goes to the settings the
        // manager held when this object was created.
        userSettings = object : UserSettings by userSettings { override fun firstLaunchTime() = firstLaunch }
    }

    /**
     * Builds a new tracker and ContentManager on each call; the install test relies on this to
     * show saved attribution reaching a second tracker.
     */
    private fun tracker() = AnalyticsTracker(app, contentManager(), app)

    private fun hits(trackingId: String) = GoogleAnalytics.getInstance(app).newTracker(trackingId).getSentHits()

    /**
     * Month 2 is March, since GregorianCalendar counts months from zero, so this date is formatted
     * as "20240308" and its weekday as "Fri"; the same counting turns firstLaunch into
     * "2024-03-02".
     */
    private val issueDate = GregorianCalendar(2024, 2, 8).time

    /**
     * There are two authors, one with a name and one with only a role, which the authors dimension
     * joins as "Ann, Editor".
     */
    private val article = Article(id = "42", title = "Rates", url = "https://www.newsapp.example/a/42",
            trackingData = "/a/42", channels = listOf("Finance"), sectionNames = listOf("News", "Economy"),
            authors = listOf(Author(name = "Ann"), Author(roles = listOf("Editor"))),
            issueInfo = IssueInfo(id = "i1", date = issueDate))

    @Test
    fun anArticleOpenedIsAScreenViewWithItsDimensions() {
        tracker().gaTrackArticle(article)

        val hit = hits("UA-XXXXXXXX-1").single()
        assertEquals("screenview", hit["&t"])
        assertEquals("/a/42", hit["&cd"])
        assertEquals("www.newsapp.example", hit["&dh"])
        assertEquals("anonymous user", hit["&cd1"])
        assertEquals("2024-03-02", hit["&cd49"])
        assertEquals("direct", hit["&cd9"])
        assertEquals("Finance", hit["&cd3"])
        assertEquals("News, Economy", hit["&cd4"])
        // Of the two section names, only the last one, "Economy", is expected here.
        assertEquals("Economy", hit["&cd17"])
        assertEquals("Article", hit["&cd27"])
        assertEquals("20240308", hit["&cd30"])
        assertEquals("Fri", hit["&cd31"])
        assertEquals("42", hit["&cd11"])
        assertEquals("Ann, Editor", hit["&cd15"])
        assertEquals("No", hit["&cd16"])
    }

    @Test
    fun theSameArticleOpenedTwiceInARowSendsOneScreenView() {
        tracker().apply {
            gaTrackArticle(article)
            gaTrackArticle(article)
        }
        assertEquals(1, hits("UA-XXXXXXXX-1").size)
    }

    @Test
    fun anArticleReadToTheEndIsACompletionEventWithTheIssueDimensions() {
        // The extra pairs give dimension numbers with their values, which are sent on the hit as
        // "&cd35", "&cd30" and "&cd31".
        tracker().gaTrackEvent(TrackerEvent.CompletionProgress(3, "Rates"),
                35 to "Latest Issue", 30 to "20240308", 31 to "Fri")

        val hit = hits("UA-XXXXXXXX-1").single()
        assertEquals("event", hit["&t"])
        assertEquals("Completion Progress", hit["&ec"])
        assertEquals("Article Read", hit["&ea"])
        assertEquals("Rates", hit["&el"])
        // The count passed to CompletionProgress is sent as the event value, "3".
        assertEquals("3", hit["&ev"])
        assertEquals("Latest Issue", hit["&cd35"])
        assertEquals("20240308", hit["&cd30"])
        assertEquals("Fri", hit["&cd31"])
        assertEquals("anonymous user", hit["&cd1"])
    }

    @Test
    fun aShareIsAnEventNamingTheAppAndTheArticle() {
        tracker().gaTrackEvent(ShareActionEvent("com.example.chat", article.trackingData))

        val hit = hits("UA-XXXXXXXX-1").single()
        assertEquals("Action Share", hit["&ec"])
        assertEquals("com.example.chat", hit["&ea"])
        assertEquals("/a/42", hit["&el"])
    }

    @Test
    fun videoAndPushEventsGoToTheirOwnTrackers() {
        tracker().apply {
            gaTrackEvent(VideoWatchedEvent("Rates explained", "v1"))
            gaTrackRemoteMessageOpened("article", "42")
        }

        assertEquals("Watched", hits("UA-XXXXXXXX-2").single()["&ea"])
        val push = hits("UA-XXXXXXXX-3").single()
        assertEquals("Opened", push["&ea"])
        assertEquals("Article : 42", push["&el"])
        // Neither the video hit nor the push hit may reach the main tracking id.
        assertEquals(emptyList<Map<String, String>>(), hits("UA-XXXXXXXX-1"))
    }

    @Test
    fun mailchimpLinksFillTheirDimensionsUntilTheNextLaunch() {
        val tracker = tracker()
        tracker.setMailchimpCD(android.net.Uri.parse("https://x.example/?utm_source=mailchimp&MCUID=u1&MCCampaignID=c1"))
        tracker.gaTrackIssue("/issue/20240308", issueDate)
        tracker.appDidLaunch()
        tracker.gaTrackIssue("/issue/20240309", issueDate)

        // Destructuring needs at least two hits: one issue view before the relaunch and one after
        // it.
        val (linked, next) = hits("UA-XXXXXXXX-1")
        assertEquals("u1", linked["&cd39"])
        assertEquals("c1", linked["&cd40"])
        assertNull(linked["&cd41"])
        // After appDidLaunch, the campaign-link dimensions are no longer sent.
        assertNull(next["&cd39"])
    }

    @Test
    fun installAttributionIsSavedAndReportedAsCampaignAndMediaSource() {
        tracker().setInstallData(InstallAttribution("t1", "t0", "Facebook Ads", "spring", "1"))

        // The attribution is stored on the device, not only in the tracker: loading it from the
        // application gives back the campaign.
        assertEquals("spring", InstallAttribution.load(app).campaign)
        val tracker = tracker()
        tracker.trackAppOpen()
        tracker.gaTrackIssue("/issue/20240308", issueDate)
        // last() takes the issue view, whatever trackAppOpen sent before it.
        val hit = hits("UA-XXXXXXXX-1").last()
        assertEquals("spring", hit["&cd7"])
        assertEquals("Facebook Ads", hit["&cd8"])
    }
}
