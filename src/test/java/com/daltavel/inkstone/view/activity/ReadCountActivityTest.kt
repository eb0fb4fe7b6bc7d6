/*
 * Checks ReadCountActivity opened with an issue's five node ids: the read-count text, each
 * article's read state and what tapping an unread article starts. openReadCountPage first loads
 * the latest issue into the content manager, because the page reads its articles from that cache.
 * readToTheEnd marks an article read through its own view model, so a test can do it before or
 * after the page is open. Cells are read from the page's view-model stores, not from laid-out
 * rows, because the two lists are hidden before the activity starts.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.NodeContentBaseViewModel
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.readcount.ReadCountCellItem
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.manager.FetchIndexAction
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.view.fragment.ReadCountPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The read-count page as the home screen opens it (ReadCountLauncher's intent), against the
 * content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReadCountActivityTest {

    /**
     * A fresh server each test, which the issue fetch and article loads call.
     */
    @get:Rule val content = ContentStandIn()
    /**
     * A getter, so it reads the application current for the running test each time, not one
     * captured when the class is built.
     */
    private val app get() = InkstoneApplication.getApp()

    private fun openReadCountPage(): ReadCountActivity {
        // Home has loaded the issue (the page reads its articles from the cache).
        val issue = app.contentManager.fetchIssue(FetchIndexAction.LatestEdition, FetchPolicy.RemoteElseCache).test()
        // Waits until the issue has been emitted, so the cache is filled before the page reads it.
        idleUntil { issue.valueCount() > 0 }
        val intent = Intent(app, ReadCountActivity::class.java)
                .putExtra(ExtraKeys.nodeIdsKey, arrayOf("2001", "2002", "2003", "2004", "2005"))
        // Only create runs here, so the lists can be hidden before start, resume and visible run.
        val controller = Robolectric.buildActivity(ReadCountActivity::class.java, intent).create()
        // The app's DataBinderMapperImpl is not in the build yet: cells can't be inflated, so the
        // lists are kept from laying them out and the test reads the cells the page holds.
        controller.get().findViewById<View>(R.id.rv_article_index).visibility = View.GONE
        controller.get().findViewById<View>(R.id.rv_read_count).visibility = View.GONE
        // Finishes the lifecycle with both lists already hidden.
        return controller.start().resume().visible().get()
    }

    private fun ReadCountActivity.page() =
            supportFragmentManager.findFragmentById(R.id.read_count_page_fragment) as ReadCountPageFragment

    private fun ReadCountActivity.readCount() = findViewById<TextView>(R.id.tv_read_count).text.toString()

    /** Reads article [nid] to the end, as the article page does. */
    private fun readToTheEnd(nid: String) {
        val article = NodeContentBaseViewModel(app.contentManager, app.settings)
        // Subscribes before reloadData so the Loaded state is recorded, not missed.
        val states = article.dataLoad.test()
        article.reloadData(nid)
        idleUntil { states.values().any { it is DataLoadState.Loaded } }
        // Marks the article read only after loading has finished.
        article.markCurrentAsRead("1001")
    }

    @Test
    fun theWidgetCountsZeroThenOneAfterAnArticleIsReadToTheEnd() {
        val activity = openReadCountPage()
        assertTrue(idleUntil { activity.readCount() == "0" })

        readToTheEnd("2001")

        // The count goes from 0 to 1 while the page is open, without reopening it.
        assertTrue(idleUntil { activity.readCount() == "1" })
    }

    @Test
    fun thePageListsTheIssuesArticlesWithTheirReadState() {
        // The article is read before the page opens, so its read state is already set when the
        // cells are built.
        readToTheEnd("2001")
        val activity = openReadCountPage()
        val model = activity.page().viewModel
        assertTrue(idleUntil { model.articleIndexCellItemStore.cellItems.isNotEmpty() })
        val cells = model.articleIndexCellItemStore.cellItems.filterIsInstance<ArticleItemIO>()
        // Checks the first cell only, for the id and read flag of the article read above.
        assertEquals(listOf("2001" to true), cells.map { it.articleId to it.isRead }.take(1))
        assertTrue(cells.drop(1).none { it.isRead })
    }

    @Test
    fun tappingAnUnreadArticleOpensIt() {
        val activity = openReadCountPage()
        val model = activity.page().viewModel
        assertTrue(idleUntil { model.readCountCellItemStore.cellItems.isNotEmpty() })
        // Picks the first cell not yet read. None were read in this test, so this is the first
        // article.
        val unread = model.readCountCellItemStore.cellItems.filterIsInstance<ReadCountCellItem>().first { !it.isRead }

        unread.onRefresh()

        // The open goes through routing, so the test waits for it to start.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val opened = shadowOf(activity).nextStartedActivity
        // It opens through DeepLinkActivity with the article's URL as data, the same way an
        // outside link is handled.
        assertEquals(DeepLinkActivity::class.java.name, opened.component?.className)
        assertEquals(unread.article.url, opened.dataString)
    }
}
