/*
 * Two tests of ArticleWidget. The first builds one directly for issue 1901, waits for its preview
 * cells, and wires its diff results to an ArticleDiffCallback as the renderer does. It then checks
 * that refreshing the last preview emits that article's position on the data component's
 * handleRouteAction. The second starts HomeActivity and moves the pager to the second page. It
 * checks the widget's four rendered rows, their colours and its first image, and that a tapped row
 * moves the pager.
 */
package com.daltavel.inkstone.component.articles.detail

import android.databinding.DataBindingUtil
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.cell.ArticleDiffCallback
import com.daltavel.inkstone.databinding.ArticleCardBindingImpl
import com.daltavel.inkstone.databinding.SectionBinding
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.cellView
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.fragment.NodeContentFragment
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The up-next widget under an article: it loads the article's issue from the stand-in and lists
 * the issue's other articles; a tap on one hands its position to the router.
 */
@RunWith(RobolectricTestRunner::class)
class UpNextWidgetTest {

    @get:Rule val content = ContentStandIn()

    @Test
    fun theWidgetListsTheIssuesOtherArticlesAndATapOpensOne() {
        val app = InkstoneApplication.getApp()
        // Parsed in UTC, so the date is the same day whatever the default time zone.
        val issueDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse("2026-12-14")
        val widget = ArticleWidget(app, null, "1901", issueDate, null)
        // The result is not asserted; the title check below fails if the list stays empty.
        idleUntil { widget.getPreviewCellItems().isNotEmpty() }

        val previews = widget.getPreviewCellItems().map { it as ArticleCellView }
        assertEquals(listOf("The first frost", "A tram driver's day"), previews.map { it.displayTitle })

        // Wired as the widget's renderer wires its two lists.
        val images = ArticleWidgetRecyclerView(app)
        val list = ArticleWidgetRecyclerView(app)
        // Both adapters start from the widget's current image and preview lists.
        widget.diffResults.subscribe(ArticleDiffCallback(images, list, CellListAdapter(widget.getImageCellItems()),
                CellListAdapter(widget.getPreviewCellItems()), widget, FrameLayout(app)))
        // test() subscribes here, so only actions emitted after this line are recorded.
        val opened = InkstoneApplication.getApplicationComponent().dataComponent.handleRouteAction.test()

        // Refreshing a preview cell stands for the tap on that article.
        previews.last().onRefresh()

        // The third article of the issue: the index page scrolls to position 2.
        opened.assertValue(2)
    }

    @Test
    fun anArticlePagesWidgetShowsTheOtherTitlesAndATappedRowOpensThatArticlesPage() {
        // launcherStart gives the starting intent; nodeRootFragment holds the article pager.
        val root = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get().nodeRootFragment
        // Waits for more than three pages, so the pager has a page 3 to move to.
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 3 })
        root.viewPager.setCurrentItem(1, true)
        val page = root.pagerAdapter!!.getItem(1) as NodeContentFragment
        assertTrue(idleUntil { page.isAdded && page.viewModel.cellItems.any { it is ArticleWidget } })

        // The widget's rendered view is found through its index in the page's cell list.
        val widget = page.recyclerView.cellView(page.viewModel.cellItems.indexOfFirst { it is ArticleWidget })
        val previews = widget.findViewById<RecyclerView>(R.id.rv_article_previews)
        assertTrue(idleUntil { previews.adapter?.itemCount == 4 })
        // getBinding returns null for a view without a binding, which !! turns into a test
        // failure.
        val rows = (0 until 4).map { DataBindingUtil.getBinding<SectionBinding>(previews.cellView(it))!! }
        assertEquals(listOf("Lantern festival in two minutes", "Winter markets in pictures", "Why the bridge matters",
                "Ferry services suspended in fog"), rows.map { it.titleView.text.toString() })
        assertTrue(rows.all { it.titleView.isShown })
        // each title in another colour than the band behind it
        assertTrue(rows.all { ((it.titleView.parent as View).background as ColorDrawable).color != it.titleView.currentTextColor })
        // The image list beside the rows; its first card's image must be on screen.
        val images = widget.findViewById<RecyclerView>(R.id.rv_article_images)
        assertTrue(DataBindingUtil.getBinding<ArticleCardBindingImpl>(images.cellView(0))!!.imageView.isShown)

        // Clicks the second row; the pager moving to page 3 shows that the router handled the tap.
        rows[1].root.performClick()

        assertTrue(idleUntil { root.viewPager.currentItem == 3 })
    }
}
