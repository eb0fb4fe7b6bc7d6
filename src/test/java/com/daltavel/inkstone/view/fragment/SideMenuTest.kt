package com.daltavel.inkstone.view.fragment

import android.os.Looper
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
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
import com.daltavel.inkstone.stub.idleUntil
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
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The side menu in Home's drawer, against the content stand-in. Cells can't be inflated yet, so taps go to
 * the cells' own click calls, which their renderers bind.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    @get:Rule val content = ContentStandIn()

    private val app get() = InkstoneApplication.getApp()

    /**
     * Home as the launcher starts it, with the side menu's list and the issue pager kept from laying out cells.
     */
    private fun home(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        val home = controller.get()
        home.sideMenu.recyclerView!!.visibility = View.GONE
        (home.supportFragmentManager.findFragmentById(R.id.node_root_fragment) as NodeRootFragment).viewPager.visibility = View.GONE
        return controller.postCreate(null).resume().visible().get()
    }

    /** Lets the drawer's slide run: nothing draws here, so the frames' scroll step is called as a draw would. */
    private fun HomeActivity.drawerOpen(): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawerLayout.computeScroll()
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    /** Opens the drawer and returns Home's root, whose pager the picked issue loads into. */
    private fun HomeActivity.openedDrawersRoot(): NodeRootFragment {
        homePresenter.openDrawer()
        assertTrue(drawerOpen())
        return supportFragmentManager.findFragmentById(R.id.node_root_fragment) as NodeRootFragment
    }

    private val HomeActivity.sideMenu get() = supportFragmentManager.findFragmentById(R.id.side_menu_fragment) as SideMenuFragment

    private fun SideMenuFragment.sections() = sideMenuViewModel.cellItems().filterIsInstance<CellGroup>()

    /** Opens the editions section (the third) and reads the archive row's issues. */
    private fun SideMenuFragment.archive(): List<IssueCell> {
        assertTrue(idleUntil { app.contentManager.archivesRelay.value?.value != null })
        sections()[2].onRefresh()
        val archive = sideMenuViewModel.cellItems().filterIsInstance<SideMenuModel>().single()
        return archive.cellItems.blockingFirst()!!.map { it as IssueCell }
    }

    @Test
    fun theDrawerShowsTheArchiveOfIssues() {
        val home = home()
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }

        home.homePresenter.openDrawer()

        assertTrue(home.drawerOpen())
        // the list's refresh a second after opening touches the views on the main thread
        Thread.sleep(1_200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
        val issues = home.sideMenu.archive()
        assertEquals(listOf("1001", "1000", "3000"), issues.map { it.issueInfo.id })
        assertEquals(listOf("15", "14", "12"), issues.map { it.dateText })
    }

    @Test
    fun tappingAPastIssueClosesTheDrawerAndHomeShowsThatIssue() {
        val home = home()
        val root = home.openedDrawersRoot()
        val day = { root.toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_day_vertical).text.toString() }

        home.sideMenu.archive()[1].click()

        assertFalse(home.drawerOpen())
        assertTrue(idleUntil { day() == "14" })
        val titles = { (root.pagerAdapter?.getItem(0) as? IndexFragment)?.presenter?.cellItems?.filterIsInstance<ArticleItemIO>()?.map { it.title } }
        assertTrue(idleUntil { titles()?.contains("Night buses return") == true })
    }

    @Test
    fun aPastIssueThatFailsToLoadShowsTheErrorAndItsRetryLoadsItOnceTheServerIsBack() {
        val home = home()
        val root = home.openedDrawersRoot()
        val past = home.sideMenu.archive()[1]
        content.server.stop()

        past.click()
        assertTrue(idleUntil { root.loadStateView.reloadButton.visibility == View.VISIBLE })

        content.server = ContentServer().start()
        app.settings.setApiEndpoint(content.server.baseUrl())
        root.loadStateView.reloadButton.performClick()

        assertTrue(idleUntil { root.loadStateView.visibility == View.GONE })
        assertEquals("14", root.toolbar.findViewById<TextView>(R.id.view_inkstone_bar_date_day_vertical).text.toString())
    }

    @Test
    fun pushNotificationsGoOffAndOnAndTheSettingSurvivesARestart() {
        val topics = { FirebaseMessaging.getInstance().subscribedTopics }
        val menu = home().sideMenu
        menu.sections()[0].onRefresh()

        menu.sideMenuViewModel.cellItems().filterIsInstance<NotificationToggle>().single().toggle()
        assertFalse(topics().contains("default_android"))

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

        assertEquals(SocialUrls.facebookUrl, shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun theSettingsTermsAndPrivacyItemsAskForTheirPages() {
        val home = home()
        val menu = home.sideMenu
        val sections = menu.sections()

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
    fun theDrawerCountsDownToTheNextIssue() {
        content.server.nextReleaseAt(Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(Duration.ofMinutes(150)).toString())
        val home = home()
        home.homePresenter.openDrawer()
        assertTrue(home.drawerOpen())
        val next = home.sideMenu.nextIssueView

        assertTrue(idleUntil { next.state is NextIssueViewState.TimerState })
        assertEquals(View.VISIBLE, next.issueTimeView.visibility)
        val left = next.issueTimeView.text.toString()
        assertTrue(left, left.matches(Regex("02:(29:\\d\\d|30:00)")))
    }

    @Test
    fun theAppVersionShows() {
        val menu = home().sideMenu

        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("Version: $version", menu.view!!.findViewById<TextView>(R.id.app_version).text.toString())
    }
}
