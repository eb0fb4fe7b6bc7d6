package com.daltavel.inkstone.component.articles.detail

import android.widget.FrameLayout
import com.daltavel.inkstone.adapter.CellListAdapter
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.cell.ArticleDiffCallback
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        val issueDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse("2026-12-14")
        val widget = ArticleWidget(app, null, "1901", issueDate, null)
        idleUntil { widget.getPreviewCellItems().isNotEmpty() }

        val previews = widget.getPreviewCellItems().map { it as ArticleCellView }
        assertEquals(listOf("The first frost", "A tram driver's day"), previews.map { it.displayTitle })

        // Wired as the widget's renderer wires its two lists.
        val images = ArticleWidgetRecyclerView(app)
        val list = ArticleWidgetRecyclerView(app)
        widget.diffResults.subscribe(ArticleDiffCallback(images, list, CellListAdapter(widget.getImageCellItems()),
                CellListAdapter(widget.getPreviewCellItems()), widget, FrameLayout(app)))
        val opened = InkstoneApplication.getApplicationComponent().dataComponent.handleRouteAction.test()

        previews.last().onRefresh()

        // The third article of the issue: the index page scrolls to position 2.
        opened.assertValue(2)
    }
}
