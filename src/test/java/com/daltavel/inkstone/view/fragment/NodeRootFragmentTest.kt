package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.stub.ContentServer
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home hosted in a plain activity, against the content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NodeRootFragmentTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()

    private fun waitFor(condition: () -> Boolean) = assertTrue("timed out", idleUntil(condition))

    private fun showHome(): NodeRootFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = NodeRootFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.viewPager.visibility = View.GONE
        return fragment
    }

    private fun NodeRootFragment.text(id: Int) = toolbar.findViewById<TextView>(id).text.toString()

    /**
     * The titles the pager's first page hands its index list. The app's DataBinderMapperImpl is not in the build yet, so
     * cells can't be inflated: the test keeps the pager from laying out pages and reads what the index page would show.
     */
    private fun NodeRootFragment.indexTitles(): List<String> {
        if ((pagerAdapter?.count ?: 0) == 0) return emptyList()
        val index = pagerAdapter!!.getItem(0) as IndexFragment
        return index.presenter!!.cellItems.filterIsInstance<ArticleItemIO>().map { it.title }
    }

    @Test
    fun homeShowsTheLatestIssueDateAndItsArticleTitles() {
        val home = showHome()

        waitFor { home.indexTitles().isNotEmpty() }

        assertEquals("15", home.text(R.id.view_inkstone_bar_date_day_vertical))
        assertEquals("DEC", home.text(R.id.view_inkstone_bar_date_month_vertical))
        // the index shows an article's headline where it has one
        assertEquals(listOf("The bridge is back", "Lantern festival in two minutes", "Winter markets in pictures",
                "Why the bridge matters", "Ferry services suspended in fog"), home.indexTitles())
        assertEquals(View.GONE, home.loadStateView.visibility)
    }

    @Test
    fun withoutNetworkHomeShowsRetryAndRetryShowsTheIssueOnceTheServerIsBack() {
        content.server.stop()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val home = showHome()

        waitFor { home.loadStateView.visibility == View.VISIBLE && home.loadStateView.reloadButton.visibility == View.VISIBLE }
        assertTrue(home.indexTitles().isEmpty())

        content.server = ContentServer().start()
        app.settings.setApiEndpoint(content.server.baseUrl())
        shadowOf(connectivity).setActiveNetworkInfo(network)
        home.loadStateView.retry()

        waitFor { home.indexTitles().isNotEmpty() }
        assertEquals("15", home.text(R.id.view_inkstone_bar_date_day_vertical))
    }
}
