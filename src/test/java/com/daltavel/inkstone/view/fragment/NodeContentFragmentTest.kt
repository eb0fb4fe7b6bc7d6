/*
 * Tests article pages in Home's pager and in NodesActivity on a 360x640dp screen of density 2,
 * with content served by the ContentStandIn rule. title and body read a page's view model, while
 * shownText, headline and textViews search the laid-out views. Deep links start in
 * DeepLinkActivity, and the intent it starts is handed by hand to a new NodesActivity. Most checks
 * poll a condition through idleUntil and assert its result.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.GravityCompat
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.component.articles.cell.ImageNodeCell
import com.daltavel.inkstone.databinding.ItemNodeHeaderCellBinding
import com.daltavel.inkstone.databinding.StoryTitleBinding
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.contrast
import com.daltavel.inkstone.stub.finger
import com.daltavel.inkstone.stub.ground
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.stub.tap
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.activity.NodesActivity
import com.daltavel.inkstone.view.activity.VideoPlayerActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * Article pages of the home pager, started from the launcher as a user starts the app, against the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// the start command's screen
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NodeContentFragmentTest {

    @get:Rule val content = ContentStandIn()

    private fun launchHome(): NodeRootFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        val root = home.nodeRootFragment
        // More than one page means the adapter holds the index page at 0 and at least one article
        // after it.
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 1 })
        return root
    }

    private fun NodeRootFragment.page(position: Int): NodeContentFragment {
        // Waits for both the pager's current item and the fragment being added, so the page's view
        // model and list are in place before the page is returned.
        assertTrue(idleUntil { viewPager.currentItem == position && pagerAdapter!!.getItem(position).isAdded })
        return pagerAdapter!!.getItem(position) as NodeContentFragment
    }

    /**
     * Null while the first cell isn't an ArticleNodeView, such as before the cells load, so a poll
     * of title() == X keeps waiting.
     */
    private fun NodeContentFragment.title() = (viewModel.cellItems.firstOrNull() as? ArticleNodeView)?.displayTitle
    /**
     * The texts of all TextNodeCell items in list order; the list is empty until the article's
     * cells arrive.
     */
    private fun NodeContentFragment.body() = viewModel.cellItems.filterIsInstance<TextNodeCell>().map { it.attributedText.toString() }

    @Test
    fun tappingAnIndexCellOpensTheArticlePageWithItsTitleAndBody() {
        val home = launchHome()
        val index = home.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.any { it is ArticleItemViewModel } })

        // what the first article cell's click binding calls
        index.presenter!!.cellItems.filterIsInstance<ArticleItemViewModel>()[0].onRefresh()

        // The index is position 0, so the first article cell's onRefresh turns the pager to
        // position 1.
        val page = home.page(1)
        assertTrue(idleUntil { page.body().isNotEmpty() })
        assertEquals("2001", (page.viewModel as ArticleNodeHeaderViewModel).articleId)
        assertEquals("Harbour bridge reopens", page.title())
        assertEquals("The bridge opened at dawn after two years of repairs.", page.body().first())
        // the body reads at its 16sp (32 px on this screen of density 2)
        val body = { page.recyclerView.textViews().firstOrNull { it.text.toString() == page.body().first() } }
        // body is a lambda, so each call searches the current views again, since the list may have
        // rebound the TextView found earlier.
        assertTrue(idleUntil { body() != null })
        assertEquals(32f, body()!!.textSize)
    }

    @Test
    fun swipingMovesToTheNextAndBackToThePreviousArticle() {
        val home = launchHome()
        // With smoothScroll true the move is animated, so each check waits through idleUntil.
        home.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { home.page(1).title() == "Harbour bridge reopens" })

        home.viewPager.setCurrentItem(2, true)
        assertTrue(idleUntil { home.page(2).title() == "Lantern festival in two minutes" })
        assertEquals("2002", (home.page(2).viewModel as ArticleNodeHeaderViewModel).articleId)

        home.viewPager.setCurrentItem(1, true)
        // This check doesn't wait on the title, because page 1 loaded its cells on the first visit
        // and page() already waits for the pager to settle.
        assertEquals("Harbour bridge reopens", home.page(1).title())
    }

    @Test
    fun eachArticleSwipedAwayFromCountsOnceTowardTheIssuesCompleteReadProgress() {
        // These collections belong to InkstoneApplication itself, not to one application instance,
        // so counts from earlier tests would otherwise carry over.
        InkstoneApplication.readArticleIds.clear()
        InkstoneApplication.completionCount.clear()
        val home = launchHome()
        home.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { home.page(1).title() == "Harbour bridge reopens" })
        // Only opening article 2001 counts nothing yet; an article counts once the pager leaves
        // it.
        assertTrue(InkstoneApplication.completionCount.isEmpty())

        home.viewPager.setCurrentItem(2, true)
        assertTrue(idleUntil { home.page(2).title() != null })
        home.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { home.page(1).title() != null })
        // Trace of the moves: 1→2 leaves 2001, giving {2001}; 2→1 leaves 2002, giving {2001,
        // 2002}; 1→3 leaves 2001 again, which adds nothing, so the single completion value is 2.
        home.viewPager.setCurrentItem(3, true)

        assertTrue(idleUntil { home.page(3).isActive })
        assertEquals(setOf("2001", "2002"), InkstoneApplication.readArticleIds)
        assertEquals(listOf(2), InkstoneApplication.completionCount.values.toList())
    }

    /** The header cell's [TextView] showing [text], once it is laid out and drawn. */
    private fun NodeContentFragment.shownText(text: String): TextView? =
            recyclerView.getChildAt(0)?.textViews()?.firstOrNull { it.text.toString() == text && it.isShown && it.height > 0 }

    /** The page's headline, once its header cell is laid out. */
    private fun NodeContentFragment.headline(): TextView? = title()?.let { shownText(it) }

    /**
     * False while no headline is shown. The 3.0 bar applies to headlines, while the labels below
     * are held to 4.5.
     */
    private fun NodeContentFragment.headlineReads(): Boolean = headline()?.let { contrast(it.currentTextColor, it.ground()) >= 3.0 } == true

    @Test
    fun aDarkStyleArticleHasABlackPageAndTheOthersAWhiteOneAndEachHeadlineReadsOnItsGround() {
        val home = launchHome()
        home.viewPager.setCurrentItem(5, true)
        assertTrue(idleUntil { home.page(5).title() == "Ferry services suspended in fog" })
        // The safe cast makes a missing or non-colour background count as not yet black, so the
        // wait continues.
        assertTrue(idleUntil { (home.page(5).recyclerView.background as? ColorDrawable)?.color == Color.BLACK })

        home.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { (home.page(1).recyclerView.background as? ColorDrawable)?.color == Color.WHITE })
        // a plain article's headline, then a video's
        assertTrue(idleUntil { home.page(1).headlineReads() })
        home.viewPager.setCurrentItem(2, true)
        assertTrue(idleUntil { home.page(2).headlineReads() })
    }

    /** What [activity] hands on to, once it has. */
    private fun handedOnBy(activity: android.app.Activity): Intent {
        // The check only peeks, which leaves the intent queued; nextStartedActivity then takes it
        // off the queue.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    /** The page that an `inkstone://article/[id]` link, opened over Home, shows. */
    private fun linkedPage(id: String): NodeContentFragment {
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("inkstone://article/$id"))).setup().get()
        // Robolectric starts no activity by itself, so the intent that DeepLinkActivity queued
        // builds the NodesActivity by hand.
        val screen = Robolectric.buildActivity(NodesActivity::class.java, handedOnBy(link)).setup().get()
        // The linked article is page 0 of NodesActivity's root fragment.
        return (screen.supportFragmentManager.findFragmentById(R.id.activity_node_containers_nodeRootFragment) as NodeRootFragment).page(0)
    }

    /**
     * getLocationInWindow fills x then y, so index 1 is the view's top in window coordinates.
     */
    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    /** Shown, and neither it nor a view around it is fully transparent. */
    private fun View.drawn() = isShown && generateSequence(this) { it.parent as? View }.all { it.alpha > 0f }

    /** A finger on [view] until its touch feedback shows, then lifted, as a user's tap takes that long, and its feedback ended; false when the view was taken off the screen under the finger. */
    private fun touch(view: View): Boolean {
        finger(view, MotionEvent.ACTION_DOWN)
        // The wait also ends when the view leaves the window, since a detached view would never
        // show the shrink.
        assertTrue(idleUntil { view.scaleX < 1f || !view.isAttachedToWindow })
        finger(view, MotionEvent.ACTION_UP)
        // the click comes once the feedback has sprung back
        assertTrue(idleUntil { view.scaleX == 1f })
        return view.isAttachedToWindow
    }

    @Test
    fun aTouchOnAHeaderTypeArticlesSectionLabelScrollsTheCellAfterTheHeaderToTheTop() {
        launchHome()
        // Home is launched first, so the link opens over it as the test's name says.
        val page = linkedPage("2010")
        assertTrue(idleUntil { page.shownText("HARBOUR")?.drawn() == true })
        // touched again should the header be rebuilt under the finger (the page's first cells are rebuilt once their update reaches the list)
        assertTrue(idleUntil { page.shownText("HARBOUR")?.let { touch(it) } ?: true })
        // the cell after the header (its share line, empty here, so of no height) comes to the top, the body's first cell at once below it
        val list = page.recyclerView
        // Position 0 is the header and 1 its share line of zero height. The first child being
        // position 2, with its decorated top at the list's top padding, means the share line sits
        // at the top edge and the body starts right under it.
        assertTrue(idleUntil { list.getChildAt(0).let { list.getChildAdapterPosition(it) == 2 && list.layoutManager!!.getDecoratedTop(it) == list.paddingTop } })
    }

    @Test
    fun articleLinksOpenedOverHomeShowTheirHeadlinesAndSectionLabelsReadable() {
        // Home is launched first, so each link below opens over Home.
        launchHome()
        // an opinion article: headline, and the section label under it
        val opinion = linkedPage("2008")
        assertTrue(idleUntil { opinion.title() == "Yes, a small one" })
        assertTrue(idleUntil { opinion.headlineReads() })
        // Labels are held to a contrast of 4.5, above the 3.0 used for the headline.
        assertTrue(idleUntil { opinion.shownText("OPINION")?.let { contrast(it.currentTextColor, it.ground()) >= 4.5 } == true })

        // header-type articles, without and with a video, each opened five times: the label is drawn in the controls' row under the header's texts
        for (id in listOf("2010", "2011").flatMap { id -> List(5) { id } }) {
            // The loop runs ten times: five for "2010", then five for "2011".
            val page = linkedPage(id)
            assertTrue(idleUntil { page.shownText("HARBOUR")?.drawn() == true && page.headline() != null })
            val label = page.shownText("HARBOUR")!!
            val texts = page.recyclerView.getChildAt(0).findViewById<View>(R.id.node_header_v10)
            // The label's top must be at or below the bottom edge of node_header_v10, both
            // measured in window coordinates.
            assertTrue(label.top() >= texts.top() + texts.height)
            assertTrue(contrast(label.currentTextColor, label.ground()) >= 4.5)
        }
    }

    @Test
    fun theVideoArticlesHeaderButtonOpensThePlayerWithItsVideo() {
        val home = launchHome()
        home.viewPager.setCurrentItem(2, true)
        val page = home.page(2)
        // Intents started from the page land in the queue of Home's activity.
        val started = shadowOf(home.activity)
        val play = { page.recyclerView.getChildAt(0)?.findViewById<TextView>(R.id.item_node_header_cell_play_button_icon) }
        // Waits until the icon is shown and has a width, which means its header cell is laid out.
        assertTrue(idleUntil { play()?.isShown == true && play()!!.width > 0 })
        assertEquals("▶ Play", play()!!.text.toString())
        // the header cell's play button, tapped once its cell is bound and wired
        assertTrue(idleUntil {
            // Clicks the header binding's shareButton on each poll until a VideoPlayerActivity
            // intent is queued. Peeking leaves that intent in place for the read below.
            page.recyclerView.getChildAt(0)?.let { DataBindingUtil.getBinding<ItemNodeHeaderCellBinding>(it) }?.shareButton?.performClick()
            started.peekNextStartedActivity()?.component?.className == VideoPlayerActivity::class.java.name
        })
        assertEquals("https://cf.cdn.vid.ly/v-77/hd_mp4.mp4", started.nextStartedActivity.getStringExtra(ActivityExtras.videoUrlKey))
    }

    @Test
    fun tappingAnArticlesPictureOpensItInTheImageViewerWithItsCaption() {
        // Article 2006 is opened straight in NodesActivity, with no Home under it.
        val opened = Intent(InkstoneApplication.getApp(), NodesActivity::class.java).putExtra(ExtraKeys.nodeIdsKey, arrayOf("2006"))
        val screen = Robolectric.buildActivity(NodesActivity::class.java, opened).setup().get()
        val page = (screen.supportFragmentManager.findFragmentById(R.id.activity_node_containers_nodeRootFragment) as NodeRootFragment).page(0)
        assertTrue(idleUntil { page.viewModel.cellItems.any { it is ImageNodeCell } })

        // scrolled to the picture, then tapped as the user would
        assertTrue(idleUntil {
            // Scrolls again on each poll, since the list may rebind. indexOfFirst can't be -1
            // here, because the previous wait found an ImageNodeCell.
            page.recyclerView.scrollToPosition(page.viewModel.cellItems.indexOfFirst { it is ImageNodeCell })
            (0 until page.recyclerView.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(page.recyclerView.getChildAt(it)) as? StoryTitleBinding }
                    .firstOrNull()?.thumbnail?.performClick()
            ShadowDialog.getLatestDialog()?.isShowing == true
        })
        // endsWith lets any text before the caption in the same view still match.
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().any { it.endsWith("The first tram") })
    }

    @Test
    fun tappingADebateSideOpensItInTheOpinionOverlayAndItsCloseButtonReturnsToTheDebate() {
        val opened = Intent(InkstoneApplication.getApp(), NodesActivity::class.java).putExtra(ExtraKeys.nodeIdsKey, arrayOf("2007"))
        val screen = Robolectric.buildActivity(NodesActivity::class.java, opened).setup().get()
        val root = screen.supportFragmentManager.findFragmentById(R.id.activity_node_containers_nodeRootFragment) as NodeRootFragment
        val page = root.page(0)
        val firstSide = { page.recyclerView.getChildAt(0)?.findViewById<View>(R.id.item_node_title_layout_feedback_1) }
        assertTrue(idleUntil { firstSide() != null })

        firstSide()!!.performClick()

        // computeScroll on each poll steps the drawer's settle animation forward, then the check
        // asks whether the END drawer is open.
        assertTrue(idleUntil { root.drawerLayout.computeScroll(); root.drawerLayout.isDrawerOpen(GravityCompat.END) })
        val overlay = root.opinionOverlay!!
        val side = overlay.childFragmentManager.findFragmentById(R.id.fragment_opinion_node_content) as NodeContentFragment
        assertTrue(idleUntil { side.title() == "Yes, a small one" })
        // The debate page under the overlay keeps its own title.
        assertEquals("Should the bridge charge a toll?", page.title())

        overlay.view!!.findViewById<View>(R.id.fragment_opinion_node_content_close_button).performClick()

        // The same stepping of the drawer, here until closing the overlay leaves opinionOverlay
        // null.
        assertTrue(idleUntil { root.drawerLayout.computeScroll(); root.opinionOverlay == null })
        // After the overlay closes, the page is still the debate, node 2007.
        assertEquals("2007", page.viewModel.nodeId)
    }

    @Test
    fun anEditorsOpinionArticleShowsItsTwoOpinionsInTheBottomBarATapOpensThatSideAndATouchOnTheOtherSideSwitches() {
        val root = launchHome()
        // Position 4 is the editor's opinion article.
        root.viewPager.setCurrentItem(4, true)
        assertTrue(idleUntil { root.page(4).title() == "Why the bridge matters" })
        val bar = root.opinionBottomBar
        assertTrue(idleUntil { bar.findViewById<TextView>(R.id.view_editor_opinion_bar_article_title_right).text == "No, keep it free" })
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.view_editor_opinion_bar_right).visibility)

        // the share button leaves the bar's labels whole
        val label = Rect().also { bar.findViewById<View>(R.id.view_editor_opinion_bar_article_title_right).getGlobalVisibleRect(it) }
        val share = Rect().also { root.shareFab.getGlobalVisibleRect(it) }
        // Both rects are in screen coordinates. Rect.intersects compares strictly, so two rects
        // that only share an edge pass.
        assertFalse(Rect.intersects(label, share))

        // The left side opens the overlay on "Yes, a small one".
        bar.findViewById<View>(R.id.view_editor_opinion_bar_left).performClick()

        assertTrue(idleUntil { root.drawerLayout.computeScroll(); root.drawerLayout.isDrawerOpen(GravityCompat.END) })
        val overlay = root.opinionOverlay!!
        // A lambda, so each poll looks the fragment up again after the switch has replaced it.
        val side = { overlay.childFragmentManager.findFragmentById(R.id.fragment_opinion_node_content) as NodeContentFragment }
        assertTrue(idleUntil { side().title() == "Yes, a small one" })

        // a touch on the other side's control switches to it
        val other = overlay.view!!.findViewById<View>(R.id.fragment_opinion_node_content_right_opinion_group)
        // Waits until the control is shown and has a width, because a touch needs a laid-out
        // target.
        assertTrue(idleUntil { other.isShown && other.width > 0 })
        tap(other)
        assertTrue(idleUntil { side().title() == "No, keep it free" })
    }

    /**
     * Depth-first in child order; a TextView yields itself, and any other leaf view yields
     * nothing.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> listOfNotNull(this as? TextView)
    }

    /**
     * The strings of textViews, in the same depth-first order.
     */
    private fun View.texts(): List<String> = textViews().map { it.text.toString() }
}
