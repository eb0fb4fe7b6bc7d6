/*
 * Adds OpinionOverlayFragment straight onto Home's content view and drives it with
 * ChildNodePresentViewAction for debate article 2007. It checks which side is shown, the opposite
 * side's label, switching sides, sharing, and retry after the server has gone. The overlay is
 * committed with commitNow, so its view and child NodeContentFragment exist before presentView is
 * called. The helpers then read the child's cells and the overlay's views by id while idleUntil
 * polls for the asynchronous loads.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.stub.ContentServer
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.widget.DataLoadStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The debate overlay over the home screen, started from the launcher, against the content stand-in (debate 2007 with
 * its sides 2008 and 2009). The overlay is added here on its own; Home opening it is NodeContentFragmentTest's.
 */
@RunWith(RobolectricTestRunner::class)
class OpinionOverlayFragmentTest {

    @get:Rule val content = ContentStandIn()

    private fun launchHome(): HomeActivity {
        return Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
    }

    /**
     * Each opinion group holds a compact-editor title view; this reads that label inside the group
     * with the given id.
     */
    private fun OpinionOverlayFragment.text(id: Int) = view!!.findViewById<View>(id).findViewById<TextView>(R.id.view_compact_editor_opinion_title).text.toString()
    private fun OpinionOverlayFragment.visibility(id: Int) = view!!.findViewById<View>(id).visibility
    private fun OpinionOverlayFragment.child() =
        childFragmentManager.findFragmentById(R.id.fragment_opinion_node_content) as NodeContentFragment
    /**
     * Gives the first ArticleNodeView's displayTitle, or null while the child has no article cell
     * yet.
     */
    private fun OpinionOverlayFragment.childTitle() = child().viewModel.cellItems.filterIsInstance<ArticleNodeView>().firstOrNull()?.displayTitle

    @Test
    fun aDebateOpensItsOverlayAndMovesFromOneSideToTheOther() {
        val home = launchHome()
        val overlay = OpinionOverlayFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        val debate = Article(id = "2007")

        // Left with side 2008 shows that side. The other side's label then appears in the right
        // group, and the left group stays hidden.
        overlay.presentView(ChildNodePresentViewAction(ChildNodePresentDirection.Left, debate, "2008", null))

        assertTrue(idleUntil { overlay.childTitle() == "Yes, a small one" })
        assertTrue(idleUntil { overlay.visibility(R.id.fragment_opinion_node_content_right_opinion_group) == View.VISIBLE })
        assertTrue(idleUntil { overlay.text(R.id.fragment_opinion_node_content_right_opinion) == "Ben Ito’s view" })
        assertEquals(View.GONE, overlay.visibility(R.id.fragment_opinion_node_content_left_opinion_group))

        // Clicking the right group switches sides: the child's nodeId becomes 2009, the left group
        // shows the previous side's label, and the right group hides.
        overlay.view!!.findViewById<View>(R.id.fragment_opinion_node_content_right_opinion_group).performClick()

        assertTrue(idleUntil { overlay.visibility(R.id.fragment_opinion_node_content_left_opinion_group) == View.VISIBLE })
        assertEquals("Ana Lee’s view", overlay.text(R.id.fragment_opinion_node_content_left_opinion))
        assertTrue(idleUntil { overlay.childTitle() == "No, keep it free" })
        assertEquals("2009", overlay.child().viewModel.nodeId)
        assertEquals(View.GONE, overlay.visibility(R.id.fragment_opinion_node_content_right_opinion_group))

        // the share button shares the side now shown
        overlay.view!!.findViewById<View>(R.id.fragment_opinion_node_content_share_button).performClick()
        // The share start is recorded on the application's shadow. The test polls
        // peekNextStartedActivity, which leaves the intent in place, then reads it with
        // nextStartedActivity. The text sits in the chooser's EXTRA_INTENT and is the shown side's
        // title, a blank line, then its article URL.
        val app = shadowOf(InkstoneApplication.getApp())
        assertTrue(idleUntil { app.peekNextStartedActivity() != null })
        assertEquals("No, keep it free\n\nhttps://content.example/article/2009",
            app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutTheServerASideShowsTheArticleErrorCellAndItsRetryLoadsItOnceTheServerIsBack() {
        val home = launchHome()
        val overlay = OpinionOverlayFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        // The server stops after the overlay is added but before presentView, so only the side's
        // load fails.
        content.server.stop()

        overlay.presentView(ChildNodePresentViewAction(ChildNodePresentDirection.Left, Article(id = "2007"), "2008", null))
        // Reads the error cell from the first row of the child's list; it is null until that row
        // is laid out, hence the safe calls.
        val retry = { overlay.child().recyclerView.getChildAt(0)?.findViewById<DataLoadStateView>(R.id.item_error_article_cell) }
        assertTrue(idleUntil { retry()?.reloadButton?.visibility == View.VISIBLE })

        // A new server, the endpoint set to its baseUrl, then the cell's reload button are enough
        // to load the side's title.
        content.server = ContentServer().start()
        InkstoneApplication.getApp().settings.setApiEndpoint(content.server.baseUrl())
        retry()!!.reloadButton.performClick()

        assertTrue(idleUntil { overlay.childTitle() == "Yes, a small one" })
    }
}
