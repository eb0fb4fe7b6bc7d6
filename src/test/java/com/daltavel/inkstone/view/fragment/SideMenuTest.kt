/*
 * Drives Home's drawer and its SideMenuFragment against the ContentStandIn rule's server. It
 * covers opening sections, picking past issues from the archive row, failure and retry, the
 * new-issue update after a pick, title contrast, push-notification topics, social and page links,
 * the next-issue countdown and the version label. Nothing is drawn under Robolectric, so
 * drawerOpen advances the main looper and calls computeScroll itself to move the drawer's slide
 * and the list layout along. Tests built with home() hide the menu list and the issue pager and
 * call cells' click methods directly, while launcherHomeWithOpenDrawer and editions lay out the
 * real rows and tap them through tapSection and pick. Picking an issue replaces the root
 * fragment's pager adapter, and the tests compare adapters by identity to tell that the new issue
 * has arrived.
 */
package com.daltavel.inkstone.view.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.sidemenu.CellGroup
import com.daltavel.inkstone.component.sidemenu.IssueCell
import com.daltavel.inkstone.component.sidemenu.NotificationToggle
import com.daltavel.inkstone.component.sidemenu.SideMenuModel
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.config.SocialUrls
import com.daltavel.inkstone.stub.ContentServer
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.contrast
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.indexShows
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.stub.showsWholeIn
import com.daltavel.inkstone.view.activity.HTMLContentActivity
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.widget.NextIssueViewState
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The side menu in Home's drawer, against the content stand-in. The first test taps the laid-out cells; the
 * others go to the cells' own click calls, which their renderers bind.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    @get:Rule val content = ContentStandIn()

    private val app get() = InkstoneApplication.getApp()

    /**
     * Home as the launcher starts it, with the side menu's list and the issue pager kept from laying out cells.
     */
    private fun home(): HomeActivity {
        // Built without the launcher intent and stepped by hand, so the list and the pager can be
        // hidden after create and start but before postCreate, resume and visible.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        val home = controller.get()
        home.sideMenu.recyclerView!!.visibility = View.GONE
        (home.supportFragmentManager.findFragmentById(R.id.node_root_fragment) as NodeRootFragment).viewPager.visibility = View.GONE
        return controller.postCreate(null).resume().visible().get()
    }

    /** Lets the drawer's slide run: nothing draws here, so the frames' scroll step is called as a draw would. */
    private fun HomeActivity.drawerOpen(): Boolean {
        // Fifty steps of 20 ms give one second of main-looper time, with computeScroll called
        // after each step as a drawn frame would, so the drawer's slide settles before
        // isDrawerOpen is read.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawerLayout.computeScroll()
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    /** Opens the drawer and returns Home's root, whose pager the picked issue loads into. */
    private fun HomeActivity.openedDrawersRoot(): NodeRootFragment {
        // The hamburger button in the bar opens the drawer; the assertion fails the test if the
        // slide does not end open.
        findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        assertTrue(drawerOpen())
        return supportFragmentManager.findFragmentById(R.id.node_root_fragment) as NodeRootFragment
    }

    private val HomeActivity.sideMenu get() = supportFragmentManager.findFragmentById(R.id.side_menu_fragment) as SideMenuFragment

    /**
     * Keeps only the CellGroup section headers, in list order, because the tests pick sections by
     * position.
     */
    private fun SideMenuFragment.sections() = sideMenuViewModel.cellItems().filterIsInstance<CellGroup>()

    /** Opens the editions section (the third) and reads the archive row's issues. */
    private fun SideMenuFragment.archive(): List<IssueCell> {
        // Waits until the content manager's archive relay holds a value before the section is
        // opened.
        assertTrue(idleUntil { app.contentManager.archivesRelay.value?.value != null })
        sections()[2].onRefresh()
        val archive = sideMenuViewModel.cellItems().filterIsInstance<SideMenuModel>().single()
        // blockingFirst takes the archive model's first emitted list, and each cell is cast to
        // IssueCell.
        return archive.cellItems.blockingFirst()!!.map { it as IssueCell }
    }

    /** Home as the launcher opens it, with its drawer open and the side menu's list laid out. */
    private fun launcherHomeWithOpenDrawer(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        home.findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        assertTrue(home.drawerOpen())
        return home
    }

    /**
     * mapNotNull keeps only laid-out rows that contain a section title view, so rows of other
     * kinds are skipped.
     */
    private fun HomeActivity.sectionTitles(): List<TextView> = sideMenu.recyclerView!!.let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.item_side_menu_section_cell_title) }
    }

    /** Scrolls the list to a section, taps its title row and lets the list lay out what it opens. */
    private fun HomeActivity.tapSection(title: String) {
        // A section is found by comparing the string resource behind its index with the visible
        // title; indexOfFirst gives -1 when nothing matches.
        val position = sideMenu.sideMenuViewModel.cellItems().indexOfFirst { it is CellGroup && getString(it.index) == title }
        // The list scrolls first and frames run so that the row is laid out and findViewByPosition
        // returns it. The second drawerOpen lets the list lay out what the tap opened.
        sideMenu.recyclerView!!.scrollToPosition(position)
        drawerOpen()
        sideMenu.recyclerView!!.layoutManager!!.findViewByPosition(position)!!.performClick()
        drawerOpen()
    }

    @Test
    fun editionsListsTheArchiveAndAPastIssueTappedOpensInHome() {
        val home = launcherHomeWithOpenDrawer()
        val menu = home.sideMenu.view!!

        home.tapSection("Newsletter")
        assertTrue(menu.findViewById<View>(R.id.item_side_menu_cell_newsletter_input_view).isShown)

        home.tapSection("Editions")
        val archive = menu.findViewById<RecyclerView>(R.id.item_side_menu_archive_cell_recyclerview)
        // itemCount stays 0 until the archive adapter is filled.
        assertTrue(idleUntil { archive.adapter?.itemCount ?: 0 > 0 })
        // newest first; the entry without an id is left out
        assertEquals(listOf("1001", "1000", "4000", "3000", "7000"), (archive.adapter as CellListAdapter).cellItems.map { (it as IssueCell).issueInfo.id })

        // Position 2 is issue 4000 in the list above. After the tap the drawer closes, and the
        // root shows day 13 with the edition label Archive fully inside the toolbar.
        archive.scrollToPosition(2)
        home.drawerOpen()
        archive.layoutManager!!.findViewByPosition(2)!!.performClick()

        assertFalse(home.drawerOpen())
        val root = home.nodeRootFragment
        val text = { id: Int -> root.toolbar.findViewById<TextView>(id).text.toString() }
        assertTrue(idleUntil { text(R.id.view_inkstone_bar_date_day_vertical) == "13" })
        assertEquals("Archive", text(R.id.view_inkstone_bar_date_edition_vertical))
        assertTrue(idleUntil { root.toolbar.findViewById<View>(R.id.view_inkstone_bar_date_edition_vertical).showsWholeIn(root.toolbar) })
        // Titles come from the index page's ArticleItemIO cells, or null while the new pager has
        // no IndexFragment at page 0.
        val titles = { (root.pagerAdapter?.getItem(0) as? IndexFragment)?.presenter?.cellItems?.filterIsInstance<ArticleItemIO>()?.map { it.title } }
        assertTrue(idleUntil { titles() == listOf("Harbour lights switched on", "The last ferry of the year") })
        // the index lays them out without a scroll
        assertTrue(idleUntil { root.indexShows().containsAll(listOf("Harbour lights switched on", "The last ferry of the year")) })
    }

    /** Home from the launcher, once its issue is in, with its drawer's Editions open; returns the archive row's list. */
    private fun HomeActivity.editions(): RecyclerView {
        // Waits until the launch issue has pages before the drawer is opened.
        assertTrue(idleUntil { (nodeRootFragment.pagerAdapter?.count ?: 0) > 0 })
        findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        assertTrue(drawerOpen())
        tapSection("Editions")
        val archive = sideMenu.view!!.findViewById<RecyclerView>(R.id.item_side_menu_archive_cell_recyclerview)
        assertTrue(idleUntil { archive.adapter?.itemCount ?: 0 > 0 })
        return archive
    }

    /** Taps the archive's issue at [position] (the side menu closes the drawer). */
    private fun HomeActivity.pick(archive: RecyclerView, position: Int) {
        archive.scrollToPosition(position)
        drawerOpen()
        archive.layoutManager!!.findViewByPosition(position)!!.performClick()
    }

    @Test
    fun aPastIssueThatFailsToLoadShowsTheErrorOnceTheDrawerHasClosed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        val archive = home.editions()
        // The server stops after the archive is listed, so only the picked issue's load fails.
        content.server.stop()

        val pages = home.nodeRootFragment.pagerAdapter
        // 15, 14, 13, 12 December: the 12th
        home.pick(archive, 3)
        val state = home.nodeRootFragment.loadStateView
        // The !== check on the adapter shows that the pager was rebuilt for the pick rather than
        // still holding the first issue.
        assertTrue(idleUntil { state.reloadButton.visibility == View.VISIBLE && home.nodeRootFragment.pagerAdapter !== pages })

        // the drawer finishes closing over the failed load's empty pager
        assertFalse(home.drawerOpen())
        // The reload button is still shown after the drawer has closed over it.
        assertTrue(state.reloadButton.isShown)
    }

    @Test
    fun afterAPastIssueIsPickedTheNewIssuesUpdateShowsTheLatestIssue() {
        // The server publishes only up to an earlier issue, so the archive starts one issue later
        // and position 2 reaches the issue the comment below names. The next release is three
        // seconds away.
        content.server.publishedUpTo("2026-12-14").nextReleaseAt(Instant.now().plusSeconds(3).truncatedTo(ChronoUnit.SECONDS).toString())
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        val day = { home.nodeRootFragment.toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_day_vertical).text.toString() }
        val archive = home.editions()
        assertTrue(idleUntil { day() == "14" })

        // 14, 13, 12 December: the 12th; its pages are in before the drawer's slide ends
        val pages = home.nodeRootFragment.pagerAdapter
        home.pick(archive, 2)
        assertTrue(idleUntil { day() == "12" && home.nodeRootFragment.pagerAdapter !== pages })
        assertFalse(home.drawerOpen())

        // the next issue comes out; its snackbar's Update is tapped
        content.server.publishedUpTo(null)
        assertTrue(idleUntil { home.newIssueSnackbar?.isShown == true })
        home.newIssueSnackbar!!.view.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()

        assertTrue(idleUntil { day() == "15" && home.nodeRootFragment.indexShows().contains("The bridge is back") })
        // The picked issue must have been requested exactly once, counted over the request paths
        // that contain its date.
        assertEquals(1, content.server.requests().count { it.contains("2026-12-12") })
    }

    @Test
    fun theSectionTitlesStandOutFromTheDrawer() {
        val home = launcherHomeWithOpenDrawer()
        // an open section's title takes the highlight colour
        home.tapSection("Editions")

        // Titles are checked against the side menu's own background colour with a ratio of at
        // least 4.5, and each failure message is the title's text. The size check makes sure more
        // than one row was measured.
        val background = (home.sideMenu.view!!.background as ColorDrawable).color
        val titles = home.sectionTitles()
        assertTrue(titles.size > 1)
        titles.forEach { assertTrue("${it.text}", contrast(it.currentTextColor, background) >= 4.5) }
    }

    @Test
    fun aPastIssueThatFailsToLoadShowsTheErrorAndItsRetryLoadsItOnceTheServerIsBack() {
        val home = home()
        val root = home.openedDrawersRoot()
        // single picks the one archive cell with id 4000; past.click() is its renderer-bound
        // click, called here while the list is hidden.
        val past = home.sideMenu.archive().single { it.issueInfo.id == "4000" }
        content.server.stop()

        past.click()
        assertTrue(idleUntil { root.loadStateView.reloadButton.visibility == View.VISIBLE })

        content.server = ContentServer().start()
        app.settings.setApiEndpoint(content.server.baseUrl())
        root.loadStateView.reloadButton.performClick()

        // The load-state view goes away once the retried issue loads, and it shows day 13.
        assertTrue(idleUntil { root.loadStateView.visibility == View.GONE })
        assertEquals("13", root.toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_day_vertical).text.toString())
    }

    @Test
    fun pushNotificationsGoOffAndOnAndTheSettingSurvivesARestart() {
        // A lambda, so each check reads FirebaseMessaging's current subscribed topics.
        val topics = { FirebaseMessaging.getInstance().subscribedTopics }
        val menu = home().sideMenu
        // Opening section 0 brings its NotificationToggle into cellItems, where single requires
        // exactly one.
        menu.sections()[0].onRefresh()

        menu.sideMenuViewModel.cellItems().filterIsInstance<NotificationToggle>().single().toggle()
        assertFalse(topics().contains("default_android"))

        // A second Home reads the stored setting: the switch starts off, and turning it on
        // subscribes the topic again.
        val again = home().sideMenu
        again.sections()[0].onRefresh()
        val switch = again.sideMenuViewModel.cellItems().filterIsInstance<NotificationToggle>().single()
        assertFalse(switch.isOn)
        switch.toggle()
        assertTrue(topics().contains("default_android"))
    }

    @Test
    fun aSocialLinkOpensItsUrl() {
        val home = home()

        home.sideMenu.view!!.findViewById<View>(R.id.fragment_side_menu_facebook_icon).performClick()

        // The icon starts a view intent whose data is the configured social URL.
        assertEquals(SocialUrls.facebookUrl, shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theSettingsTermsAndPrivacyItemsAskForTheirPages() {
        val home = home()
        val menu = home.sideMenu
        val sections = menu.sections()

        // Sections 4, 3 and 5 lead, in that order, to the settings, terms and privacy pages.
        // nextStartedActivity removes each intent as it is read, so each pass sees its own.
        val asked = listOf(4, 3, 5).map {
            sections[it].onRefresh()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(HTMLContentActivity::class.java.name, intent.component!!.className)
            intent.getStringExtra(ActivityExtras.HtmlContentExtraKeys.urlKey)
        }

        assertEquals(listOf(ResourceIds.SideMenuUrls.settingsUrl, ResourceIds.SideMenuUrls.termsUrl,
                ResourceIds.SideMenuUrls.privacyUrl), asked)
    }

    @Test
    fun theSettingsTermsAndPrivacySectionsShowTheStandInsPages() {
        // Pages are served from the rule's server under a pages path, so the web views' URLs point
        // there.
        app.settings.setPagesEndpoint(content.server.baseUrl() + "pages/")
        val home = launcherHomeWithOpenDrawer()

        val shown = listOf("Settings", "Terms of use", "Privacy policy").map { title ->
            home.tapSection(title)
            val page = Robolectric.buildActivity(HTMLContentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val web = (page.supportFragmentManager.findFragmentById(R.id.html_content_fragment) as HTMLContentFragment).webView
            // lastLoadedUrl is what the web view was asked to load. The test fetches the same URL
            // itself, checks the HTML content type and takes the first h1 heading.
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.startsWith(content.server.baseUrl()))
            // what the web view fetches and shows
            val answer = URL(url).openConnection() as HttpURLConnection
            assertEquals("text/html; charset=utf-8", answer.contentType)
            Regex("<h1>(.*)</h1>").find(answer.inputStream.reader().readText())!!.groupValues[1]
        }

        assertEquals(listOf("Settings", "Terms of use", "Privacy policy"), shown)
    }

    @Test
    fun theDrawerCountsDownToTheNextIssue() {
        // Next release is 150 minutes from now, truncated to whole seconds. By the time the timer
        // shows, some seconds at most have passed, so it reads 02:30:00 or 02:29 and some seconds,
        // both of which the regex accepts.
        content.server.nextReleaseAt(Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(Duration.ofMinutes(150)).toString())
        val home = home()
        home.findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        assertTrue(home.drawerOpen())
        val next = home.sideMenu.nextIssueView

        // The view switches to TimerState once the release time is known.
        assertTrue(idleUntil { next.state is NextIssueViewState.TimerState })
        assertEquals(View.VISIBLE, next.issueTimeView.visibility)
        val left = next.issueTimeView.text.toString()
        assertTrue(left, left.matches(Regex("02:(29:\\d\\d|30:00)")))
    }

    @Test
    fun theAppVersionShows() {
        val menu = home().sideMenu

        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The label is the word Version, a colon and a space, then the package's versionName.
        assertEquals("Version: $version", menu.view!!.findViewById<TextView>(R.id.app_version).text.toString())
    }
}
