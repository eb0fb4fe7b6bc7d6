/*
 * Drives HomeActivity under Robolectric against ContentStandIn: the index page, the toolbar's
 * edition and read count, the side menu, the share button, social links, annotations and analytics
 * hits. It also reaches Home through links and a push notification. Most checks wait with
 * idleUntil, because the issue loads asynchronously and the pager's fragments attach later.
 * Helpers either launch Home as the launcher does or replay the DeepLinkActivity, SplashActivity,
 * HomeActivity chain, passing each started intent on to the next screen. Colour checks composite
 * overlays by hand and need a contrast of at least 4.5.
 */
package com.daltavel.inkstone.view.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.support.v4.view.GravityCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.component.home.SnsButtonViewModel
import com.daltavel.inkstone.config.SocialUrls
import com.google.android.gms.analytics.GoogleAnalytics
import com.daltavel.inkstone.services.InkstoneFirebaseMessagingService
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.cellView
import com.daltavel.inkstone.stub.contrast
import com.daltavel.inkstone.stub.ground
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.indexShows
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.stub.showsWholeIn
import com.daltavel.inkstone.stub.tap
import com.daltavel.inkstone.view.fragment.IndexFragment
import com.daltavel.inkstone.view.fragment.NodeContentFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment
import com.eralp.circleprogressview.CircleProgressView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Home's toolbar as the launcher opens it, against the content stand-in: the menu button and the read count.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Each test gets a fresh server. publishedUpTo limits it to issues up to a date, so the index
     * holds a known set of articles.
     */
    @get:Rule val content = ContentStandIn()

    private fun launchHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        // A count above 1 means the index page and at least one article page are in the adapter,
        // which every test needs.
        assertTrue(idleUntil { (home.nodeRootFragment.pagerAdapter?.count ?: 0) > 1 })
        return home
    }

    /** Lets the drawer's slide run: nothing draws here, so the frames' scroll step is called as a draw would. */
    private fun HomeActivity.drawerOpen(): Boolean {
        // 50 steps of 20 ms give the drawer 1 second of main-looper time. computeScroll moves the
        // settling drawer one step each time, as drawing would.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawerLayout.computeScroll()
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    private fun NodeRootFragment.page(position: Int): NodeContentFragment {
        // Waits until the pager is on the position and that page's fragment is added, so its view
        // model has been created before it is read.
        assertTrue(idleUntil { viewPager.currentItem == position && pagerAdapter!!.getItem(position).isAdded })
        return pagerAdapter!!.getItem(position) as NodeContentFragment
    }

    /**
     * Null until the page's first cell has loaded as an ArticleNodeView. Callers use this to know
     * the article is shown.
     */
    private fun NodeContentFragment.title() = (viewModel.cellItems.firstOrNull() as? ArticleNodeView)?.displayTitle

    /** [top] drawn at [alpha] over the opaque [under]. */
    private fun over(top: Int, alpha: Float, under: Int): Int {
        // Effective opacity is the colour's own alpha times the view's alpha. For example, alpha
        // 128 at view alpha 1 gives about 0.502, and black mixed over white then gives 127 per
        // channel.
        val a = Color.alpha(top) / 255f * alpha
        // Standard source-over mixing per channel, rounded. The result is opaque, which lets it
        // serve as the next ground.
        fun mix(t: Int, u: Int) = Math.round(t * a + u * (1 - a))
        return Color.rgb(mix(Color.red(top), Color.red(under)), mix(Color.green(top), Color.green(under)), mix(Color.blue(top), Color.blue(under)))
    }

    @Test
    fun theIndexShowsTheIssuesTitlesWithoutAScrollAndEachRowsSectionReadableTheToolbarItsEditionAndTheShareButtonShowsOnlyOnArticlePages() {
        val root = launchHome().nodeRootFragment

        assertTrue(idleUntil { root.indexShows().containsAll(listOf("The bridge is back", "Lantern festival in two minutes")) })
        // each row shows its entry's first section above its title, readable on the top row's white and on the others' grey
        val rows = root.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView)
        // Row 0 is the top row and row 2 is a later one. Each pair gives the section label that
        // row should show.
        listOf(0 to "CITY", 2 to "LIFE").forEach { (position, section) ->
            val row = rows.cellView(position)
            val sectionLine = row.findViewById<TextView>(R.id.home_list_v2)
            val overlay = row.findViewById<View>(R.id.articleOverlay)
            assertEquals(section, sectionLine.text.toString())
            // The top row's overlay fades to 0 and other rows' overlays rise to 1. The test waits
            // because the alpha is animated.
            assertTrue(idleUntil { overlay.alpha == if (position == 0) 0f else 1f })
            // The overlay's colour is laid over the row's own ground, and the label is tested
            // against that mix.
            val ground = over((overlay.background as ColorDrawable).color, overlay.alpha, row.ground())
            assertTrue(contrast(over(sectionLine.currentTextColor, sectionLine.alpha, ground), ground) >= 4.5)
        }
        // The index is page 0, where the share button is hidden.
        assertTrue(idleUntil { !root.shareFab.isShown })
        // the toolbar shows the issue's edition, readable
        val edition = root.toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_edition_vertical)
        assertTrue(idleUntil { edition.showsWholeIn(root.toolbar) })
        assertEquals("Today", edition.text.toString())
        assertTrue(contrast(edition.currentTextColor, edition.ground()) >= 4.5)

        // Page 1 is an article page, so the button shows. Going back to 0 hides it again.
        root.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { root.shareFab.isShown })
        root.viewPager.setCurrentItem(0, true)
        assertTrue(idleUntil { !root.shareFab.isShown })
    }

    @Test
    fun theMenuButtonOpensTheSideMenuAndItsCloseButtonClosesIt() {
        val home = launchHome()
        // Checks that the drawer starts closed, so the later open comes from the click.
        assertFalse(home.drawerOpen())

        home.findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        // drawerOpen runs the slide each time it is called, so the asserted state is read after
        // the animation.
        assertTrue(home.drawerOpen())

        home.findViewById<View>(R.id.fragment_side_menu_close).performClick()
        assertFalse(home.drawerOpen())
    }

    @Test
    fun theReadCountRisesAsPagesAreReadAndATapOpensTheReadCountPageWithTheIssuesArticles() {
        val home = launchHome()
        val root = home.nodeRootFragment
        // Evaluated on each call, so idleUntil sees the text as it changes.
        val count = { home.findViewById<TextView>(R.id.view_inkstone_bar_read_count).text.toString() }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.view_inkstone_bar_read_count_group).visibility)
        assertTrue(idleUntil { count() == "0" })

        // The page must finish loading its title before the pager leaves it. Only then is it
        // counted as read, which the count of 1 below relies on.
        root.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { root.page(1).title() != null })
        root.viewPager.setCurrentItem(2, true)

        assertTrue(idleUntil { count() == "1" })
        // 1 read of the 5 articles in the issue gives 20 on the progress ring.
        assertEquals(20f, home.findViewById<CircleProgressView>(R.id.view_inkstone_bar_circle_progress_view).progress)

        home.findViewById<View>(R.id.view_inkstone_bar_read_count_group).performClick()

        // The tap starts ReadCountActivity directly, so no wait is needed.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ReadCountActivity::class.java.name, opened.component!!.className)
        // All five of the issue's node ids are passed in order, read or not.
        assertArrayEquals(arrayOf("2001", "2002", "2003", "2004", "2005"), opened.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }

    /** What the screen started by [intent] hands on to, once it has. */
    private inline fun <reified A : android.app.Activity> handedOnBy(intent: Intent): Intent {
        // Reified so the activity class can come from the type argument. It waits only until the
        // screen has started its next intent.
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().get()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** Home as a link (or a tapped notification's intent) opens it: DeepLinkActivity, then the splash, then Home. */
    private fun homeFrom(link: Intent): NodeRootFragment {
        // Replays the link as the system would: DeepLinkActivity's output starts the splash, and
        // the splash's output starts Home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, handedOnBy<SplashActivity>(handedOnBy<DeepLinkActivity>(link))).setup().get()
        return home.nodeRootFragment
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    private fun NodeRootFragment.day() = toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_day_vertical).text.toString()

    /**
     * Null while the pager is empty or page 0 is not yet an IndexFragment with a presenter. Only
     * ArticleItemIO cells are counted, so other cells such as the social footer are left out.
     */
    private fun NodeRootFragment.indexTitles() = ((pagerAdapter?.takeIf { it.count > 0 }?.getItem(0) as? IndexFragment)
            ?.presenter?.cellItems?.filterIsInstance<ArticleItemIO>()?.map { it.title })

    private fun NodeRootFragment.showsTheIssueOfThe11th() {
        // Both titles are listed in order, with no others, so a different issue or an extra
        // article fails the check.
        assertTrue(idleUntil { indexTitles() == listOf("Tide tables for the new year", "The old lighthouse gets a keeper") })
        assertEquals("11", day())
    }

    @Test
    fun anIssueLinkOnTheWebHostShowsThatIssueOnHome() {
        homeFrom(view("https://www.newsreader.example/issue/2026-12-11")).showsTheIssueOfThe11th()
    }

    @Test
    fun anIssueLinkForADayWithoutAnIssueAsksForItOnceThenShowsTheLatestIssue() {
        val root = homeFrom(view("https://www.newsreader.example/issue/2026-10-07"))

        // The asked-for date has no issue, so Home falls back. The day shown is 15, not 07.
        assertTrue(idleUntil { root.indexTitles()?.isNotEmpty() == true })
        assertEquals("15", root.day())
        // Exactly one request names the missing date, so the fallback does not retry it.
        assertEquals(1, content.server.requests().count { it.contains("2026-10-07") })
    }

    @Test
    fun anIssueLinkWithAnArticleShowsThatIssueAtTheArticle() {
        val root = homeFrom(view("https://www.newsreader.example/issue/2026-12-11/7002"))

        root.showsTheIssueOfThe11th()
        // The link's article sits at pager position 2, after the index at 0.
        assertTrue(idleUntil { root.viewPager.currentItem == 2 })
        assertEquals("7002", (root.viewModel.viewModels[2] as ArticleNodeHeaderViewModel).articleId)
    }

    @Test
    fun aTappedIssuePushShowsThatIssueOnHome() {
        val push = Intent(InkstoneApplication.getApp(), InkstoneFirebaseMessagingService::class.java)
                .putExtra("action_type", "issue").putExtra("issue", "2026-12-11").putExtra("title", "Friday's issue")
        // Running the service with the push's extras makes it post a notification. startCommand
        // gets flags 0 and start id 1.
        Robolectric.buildService(InkstoneFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        val notifications = InkstoneApplication.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification's content intent is unwrapped to the intent it would send, which is
        // then fed in as the link.
        homeFrom(shadowOf(shadowOf(notifications).getNotification(20261211).contentIntent).savedIntent).showsTheIssueOfThe11th()
    }

    @Test
    fun anArticleOpenedFromTheIndexSendsItsScreenView() {
        content.server.publishedUpTo("2026-12-11")
        val root = launchHome().nodeRootFragment
        // Reads the hits sent through the tracker with this id.
        val hits = { GoogleAnalytics.getInstance(InkstoneApplication.getApp()).newTracker("UA-XXXXXXXX-1").getSentHits() }
        assertTrue(idleUntil { root.indexTitles()?.size == 2 })
        // Checks that no hit names the article before the tap, so the later hit must come from it.
        assertTrue(hits().none { it["&cd11"] == "7002" })

        val index = root.pagerAdapter!!.getItem(0) as IndexFragment
        // The cell list mixes cell kinds. This finds the list position of the second article cell,
        // which is also its row position in the RecyclerView.
        val second = index.presenter!!.cellItems.indexOf(index.presenter!!.cellItems.filterIsInstance<ArticleItemViewModel>()[1])
        tap(index.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView).cellView(second))

        // &t is the hit type and &cd11 holds the article id.
        assertTrue(idleUntil { hits().any { it["&t"] == "screenview" && it["&cd11"] == "7002" } })
        // The screen name, &cd, is built from the article id.
        assertEquals("/article/7002", hits().last { it["&cd11"] == "7002" }["&cd"])
    }

    @Test
    @Config(qualifiers = "w320dp-h400dp")
    fun onANarrowScreenEachSocialButtonAtTheIndexsFootOpensItsPage() {
        val home = launchHome()
        val index = home.nodeRootFragment.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.any { it is SnsButtonViewModel } })
        val footer = index.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView)
                .cellView(index.presenter!!.cellItems.indexOfFirst { it is SnsButtonViewModel })
        assertTrue(footer.findViewById<View>(R.id.button_facebook).isShown)

        // mapOf keeps insertion order, so the buttons are clicked in this order. Each iteration
        // takes the one intent its click started.
        mapOf(R.id.button_facebook to SocialUrls.facebookUrl, R.id.button_instagram to SocialUrls.instagramUrl,
                R.id.button_twitter to SocialUrls.twitterUrl, R.id.button_youtube to SocialUrls.youtubeUrl).forEach { (button, url) ->
            footer.findViewById<View>(button).performClick()
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
    }

    @Test
    fun aTappedAnnotatedWordInAHomePageShowsItsAnnotationAndTheCloseButtonHidesIt() {
        content.server.publishedUpTo("2026-12-11")
        val home = launchHome()
        val root = home.nodeRootFragment
        root.viewPager.setCurrentItem(1, true)
        val page = root.page(1)
        var cell: TextNodeCell? = null
        // Waits for a text cell that has annotations. The assignment inside the condition keeps
        // the matching cell for later use.
        assertTrue(idleUntil { cell = page.viewModel.cellItems.filterIsInstance<TextNodeCell>().firstOrNull { it.annotationMap.isNotEmpty() }; cell != null })
        // the body's paragraph scrolled to
        fun View.texts(): List<TextView> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)
        // Collects every TextView in the cell's view tree, then takes the single one whose text
        // has clickable spans. The lookup fails if there is none or more than one.
        val word = page.recyclerView.cellView(page.viewModel.cellItems.indexOf(cell!!)).texts()
                .single { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        val text = word.text as Spanned
        // what the text's link movement calls for a tap on the marked words (Robolectric's text layout
        // doesn't place a touch on them)
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(word)

        assertEquals("tide tables", home.findViewById<TextView>(R.id.annotation_title).text.toString())
        assertEquals("The times of high and low water for each day.", home.findViewById<TextView>(R.id.annotation_subtitle).text.toString())
        assertTrue(home.findViewById<View>(R.id.annotation_title).isShown)

        home.findViewById<View>(R.id.annotation_button).performClick()
        // The panel hides asynchronously after the close button is clicked, so the test waits.
        assertTrue(idleUntil { !home.findViewById<View>(R.id.annotation_title).isShown })
    }
}
