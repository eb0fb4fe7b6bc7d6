/*
 * Drives Home and the article-list screen through Robolectric against the ContentStandIn rule's
 * local server, checking the issue header, the index page's article titles, paging, retry after a
 * network failure, the loading and error colours, the new-issue snackbar and the privacy prompt.
 * Each test launches its own activity through launchHome or launchHomeActivity and then polls with
 * idleUntil, because content arrives asynchronously from the server. Tests that need a failure
 * either stop the rule's server or point the API endpoint elsewhere. Recovery starts a new
 * ContentServer and resets the endpoint to its baseUrl, because the new server's address need not
 * match the old one. The privacy tests set the remote settings through askForThePrivacyPrompt
 * before launching Home.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.v4.graphics.ColorUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings
import com.daltavel.inkstone.stub.ContentServer
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.stub.tap
import com.daltavel.inkstone.view.activity.HTMLContentActivity
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.activity.NodesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Home as the launcher opens it (the splash hands over to HomeActivity), against the content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NodeRootFragmentTest {

    @get:Rule
    val content = ContentStandIn()

    /**
     * A getter, so each use reads the current application object rather than one captured when the
     * test class is built.
     */
    private val app get() = InkstoneApplication.getApp()

    /**
     * The pager's pages are kept from being laid out; the tests read what the index page hands its lists.
     */
    private fun launchHome(): NodeRootFragment = launchHomeActivity().nodeRootFragment

    /**
     * The pager is hidden between create and start: create is the first point where
     * nodeRootFragment exists, and hiding it before start and resume keeps its pages from being
     * laid out. The index fragment's presenter still fills cellItems, which is what the tests
     * read.
     */
    private fun launchHomeActivity(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).create()
        val home = controller.get().nodeRootFragment
        home.viewPager.visibility = View.GONE
        return controller.start().resume().visible().get()
    }

    /**
     * Reads a text label from the fragment's toolbar, such as the day or month of the shown issue.
     */
    private fun NodeRootFragment.text(id: Int) = toolbar.findViewById<TextView>(id).text.toString()

    /**
     * Returns an empty list while the pager has no adapter or no pages, so idleUntil can poll it
     * before the issue has loaded. Page 0 is cast to IndexFragment, and only ArticleItemIO cells
     * contribute titles.
     */
    private fun NodeRootFragment.indexTitles(): List<String> {
        if ((pagerAdapter?.count ?: 0) == 0) return emptyList()
        val index = pagerAdapter!!.getItem(0) as IndexFragment
        return index.presenter!!.cellItems.filterIsInstance<ArticleItemIO>().map { it.title }
    }

    @Test
    fun homeShowsTheLatestIssueDateAndItsArticleTitles() {
        val home = launchHome()

        assertTrue(idleUntil { home.indexTitles().isNotEmpty() })

        assertEquals("15", home.text(R.id.view_inkstone_bar_date_day_vertical))
        assertEquals("DEC", home.text(R.id.view_inkstone_bar_date_month_vertical))
        // the index shows an article's headline where it has one
        assertEquals(listOf("The bridge is back", "Lantern festival in two minutes", "Winter markets in pictures",
                "Why the bridge matters", "Ferry services suspended in fog"), home.indexTitles())
        // Once the issue is in, the load-state view is gone.
        assertEquals(View.GONE, home.loadStateView.visibility)
    }

    @Test
    fun swipingThePagerMovesFromTheIndexToTheFirstArticlePage() {
        val home = launchHome()
        assertTrue(idleUntil { home.indexTitles().isNotEmpty() })

        // Position 1 is the first article page, since position 0 is the index. Idling the main
        // looper lets the smooth scroll and the page indicator update run, after which header 1
        // carries article 2001.
        home.viewPager.setCurrentItem(1, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, home.toolbar.pageIndicator.selection)
        assertEquals("2001", (home.viewModel.viewModels[1] as ArticleNodeHeaderViewModel).articleId)
    }

    @Test
    fun tappingAnIndexCellOpensThatArticlesPage() {
        val home = launchHome()
        assertTrue(idleUntil { home.indexTitles().isNotEmpty() })
        val index = home.pagerAdapter!!.getItem(0) as IndexFragment

        // what the cell's click binding calls
        (index.presenter!!.cellItems.filterIsInstance<ArticleItemViewModel>()[2]).onRefresh()

        // The third ArticleItemViewModel (list index 2) leads to pager position 3, one past its
        // list index because position 0 holds the index page; the header there carries article
        // 2003.
        assertTrue(idleUntil { home.viewPager.currentItem == 3 })
        assertEquals("2003", (home.viewModel.viewModels[3] as ArticleNodeHeaderViewModel).articleId)
    }

    @Test
    fun theScreenOpenedByArticleIdsHasThoseArticlesAsItsPages() {
        // NodesActivity takes its pages from the article ids in the intent extra, so with the
        // single id 2002 the root should hold exactly one header view model.
        val opened = Intent(app, NodesActivity::class.java).putExtra(ExtraKeys.nodeIdsKey, arrayOf("2002"))
        val activity = Robolectric.buildActivity(NodesActivity::class.java, opened).setup().get()
        // Here the NodeRootFragment sits in NodesActivity's own container, not under the id Home
        // uses.
        val root = activity.supportFragmentManager.findFragmentById(R.id.activity_node_containers_nodeRootFragment) as NodeRootFragment

        assertTrue(idleUntil { root.viewModel.viewModels.isNotEmpty() })
        assertEquals(listOf("2002"), root.viewModel.viewModels.map { (it as ArticleNodeHeaderViewModel).articleId })
    }

    @Test
    fun withoutNetworkHomeShowsRetryAndRetryShowsTheIssueOnceTheServerIsBack() {
        // Both the server and the reported network are taken away; the original NetworkInfo is
        // kept so it can be restored before the retry.
        content.server.stop()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val home = launchHome()

        // The wait requires both the load-state view and its reload button to be visible, not the
        // view alone.
        assertTrue(idleUntil { home.loadStateView.visibility == View.VISIBLE && home.loadStateView.reloadButton.visibility == View.VISIBLE })
        assertTrue(home.indexTitles().isEmpty())
        // the share button over the error page, with no page to share, does nothing
        assertTrue(home.shareFab.isShown)
        tap(home.shareFab)
        // Tapping share with no loaded page must leave the activity running.
        assertFalse(home.activity!!.isFinishing)

        // A new server is started and the API endpoint is set to its baseUrl, because the new
        // server's address need not match the stopped one's.
        content.server = ContentServer().start()
        app.settings.setApiEndpoint(content.server.baseUrl())
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // retry() on the load-state view reloads the issue, and the day label then matches what a
        // normal launch shows.
        home.loadStateView.retry()

        assertTrue(idleUntil { home.indexTitles().isNotEmpty() })
        assertEquals("15", home.text(R.id.view_inkstone_bar_date_day_vertical))
    }

    @Test
    fun homesSpinnerAndErrorMessageAreReadableOnItsPage() {
        // a server that takes the request and doesn't answer keeps Home loading
        val silent = ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))
        // Port 0 in the ServerSocket above lets the system pick a free loopback port. The socket
        // accepts connections but never reads or replies, so Home's request waits and the spinner
        // stays up.
        app.settings.setApiEndpoint("http://127.0.0.1:${silent.localPort}/")
        val activity = launchHomeActivity()
        // The window background colour is what the spinner and the message are measured against.
        val page = (activity.window.decorView.background as ColorDrawable).color
        val state = activity.nodeRootFragment.loadStateView
        val spinner = state.findViewById<ProgressBar>(R.id.view_data_load_state_progress)
        assertTrue(idleUntil { spinner.isShown })
        // The spinner tint needs a contrast ratio of at least 3.0 against the page, and the error
        // text below needs at least 4.5.
        assertTrue(ColorUtils.calculateContrast(spinner.indeterminateTintList!!.defaultColor, page) >= 3.0)

        // Closing the socket ends the waiting request, so the load fails and the error message
        // replaces the spinner.
        silent.close()
        val message = state.findViewById<TextView>(R.id.view_data_load_state_message)
        assertTrue(idleUntil { message.isShown })
        assertEquals("The content could not be loaded", message.text.toString())
        assertTrue(ColorUtils.calculateContrast(message.currentTextColor, page) >= 4.5)
    }

    @Test
    fun aNewerIssueOnTheServerShowsTheNewIssueSnackbar() {
        // The server publishes only up to an earlier issue and announces the next release three
        // seconds ahead, truncated to whole seconds and given as an ISO-8601 instant string.
        content.server.publishedUpTo("2026-12-14").nextReleaseAt(Instant.now().plusSeconds(3).truncatedTo(ChronoUnit.SECONDS).toString())
        val activity = launchHomeActivity()
        assertTrue(idleUntil { activity.nodeRootFragment.indexTitles().isNotEmpty() })
        assertEquals("14", activity.nodeRootFragment.text(R.id.view_inkstone_bar_date_day_vertical))
        // There is no snackbar while the shown issue is the newest the server offers.
        assertNull(activity.newIssueSnackbar)

        // the next issue comes out: the app asks again once its release time has passed
        content.server.publishedUpTo(null)

        // Polls until the app, once past the release time, finds the newer issue and shows the
        // snackbar with its label.
        assertTrue(idleUntil { activity.newIssueSnackbar?.isShown == true })
        assertEquals(activity.getString(R.string.snackbar_new_issue_label), activity.newIssueSnackbar!!.view
                .findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())
    }

    /** What the remote-config fetch started with the application answers, once it has come in. */
    private fun askForThePrivacyPrompt(ruleTime: Long) {
        // The main looper is drained before the assignment, so main-thread work already queued
        // runs first and the test's privacy settings are in place when Home is launched.
        shadowOf(Looper.getMainLooper()).idle()
        app.remoteSettings.privacyPolicyRemoteSettings = PrivacyPolicyRemoteSettings(isEnabled = true,
                popupDescription = "We have updated our privacy policy.", ruleSettingTimestamp = ruleTime)
    }

    /**
     * Returns the snackbar's message only while it is shown, and null when there is no snackbar or
     * it is hidden, so idleUntil can wait for the prompt.
     */
    private fun NodeRootFragment.promptText(): String? = snackbar?.takeIf { it.isShown }
            ?.view?.findViewById<TextView>(android.support.design.R.id.snackbar_text)?.text?.toString()

    @Test
    fun thePrivacyPromptShowsWhenRemoteConfigAsksForIt() {
        askForThePrivacyPrompt(ruleTime = 1_700_000_000L)

        val home = launchHome()

        assertTrue(idleUntil { home.promptText() != null })
        assertEquals("We have updated our privacy policy.", home.promptText())
    }

    @Test
    fun thePrivacyPromptOpensThePrivacyPageTheServerHolds() {
        askForThePrivacyPrompt(ruleTime = 1_700_000_000L)
        val home = launchHome()
        assertTrue(idleUntil { home.promptText() != null })

        // Clicking the snackbar's view records a started activity, which is rebuilt here from that
        // intent. The test then waits for the web view to receive HTML data holding the server's
        // privacy text, and by then the loading view is gone.
        home.snackbar!!.view.performClick()

        val page = Robolectric.buildActivity(HTMLContentActivity::class.java, shadowOf(home.activity).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentById(R.id.html_content_fragment) as HTMLContentFragment
        val web = shadowOf(fragment.webView)
        assertTrue(idleUntil { web.lastLoadDataWithBaseURL != null })
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("We keep your reading history on this device."))
        assertEquals(View.GONE, fragment.loadingView.visibility)
    }

    @Test
    fun theAcknowledgedRulesAreNotPromptedAgain() {
        askForThePrivacyPrompt(ruleTime = 1_700_000_000L)
        val first = launchHome()
        assertTrue(idleUntil { first.promptText() != null })
        // Tapping the action acknowledges the prompt. The second launch must then show no
        // snackbar, and the settings must hold the same rule timestamp, 1_700_000_000.
        first.snackbar!!.view.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()

        val second = launchHome()
        // Gives the second Home time to load its issue before its snackbar is checked.
        idleUntil { second.indexTitles().isNotEmpty() }

        assertNull(second.snackbar)
        assertEquals(1_700_000_000L, app.settings.privacyPolicyTime)
    }
}
