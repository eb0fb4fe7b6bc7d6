/*
 * Checks InkstoneToolbar's property setters against the child views they update: the issue date
 * split into day, short month and year with an edition label, the read count with its circular
 * progress and completed mark, and the clamping of a negative count. The last test inflates the
 * home fragment's layout to see how the toolbar, the load-state view and the share button come out
 * of XML. Every view is built on the application context wrapped in the app theme.
 */
package com.daltavel.inkstone.view.widget

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.eralp.circleprogressview.CircleProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InkstoneToolbarTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Shorthand for the displayed text of the child TextView with the given id.
     */
    private fun InkstoneToolbar.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheIssueDateAndReadCountItIsGiven() {
        val toolbar = InkstoneToolbar(context)

        // Calendar.set keeps the current time of day, so only the date fields matter; day 7 is
        // shown padded as 07 and the month as its three-letter upper-case name.
        toolbar.issueDate = Calendar.getInstance().apply { set(2019, Calendar.MARCH, 7) }.time
        toolbar.isLatestIssue = true
        toolbar.maxReadCount = 10
        toolbar.readCount = 3

        assertEquals("07", toolbar.text(R.id.view_inkstone_bar_date_day_vertical))
        assertEquals("MAR", toolbar.text(R.id.view_inkstone_bar_date_month_vertical))
        assertEquals("2019", toolbar.text(R.id.view_inkstone_bar_date_year_vertical))
        assertEquals("Today", toolbar.text(R.id.view_inkstone_bar_date_edition_vertical))
        assertEquals("3", toolbar.text(R.id.view_inkstone_bar_read_count))
        // Progress is the read share as a percentage: 3 of 10 read gives 30.
        assertEquals(30f, toolbar.findViewById<CircleProgressView>(R.id.view_inkstone_bar_circle_progress_view).progress)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.view_inkstone_bar_read_count_completed).visibility)
    }

    @Test
    fun allArticlesReadShowsTheCompletedMarkAndANegativeCountIsClamped() {
        val toolbar = InkstoneToolbar(context)
        toolbar.maxReadCount = 4

        // Reaching maxReadCount swaps the number for the completed mark: the count view goes GONE
        // and the mark becomes VISIBLE.
        toolbar.readCount = 4
        assertEquals(View.VISIBLE, toolbar.findViewById<View>(R.id.view_inkstone_bar_read_count_completed).visibility)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.view_inkstone_bar_read_count).visibility)

        // A negative count reads back as 0 and shows 0, so the setter clamps it instead of storing
        // -2.
        toolbar.readCount = -2
        assertEquals(0, toolbar.readCount)
        assertEquals("0", toolbar.text(R.id.view_inkstone_bar_read_count))
    }

    @Test
    fun theHomeLayoutInflatesItsToolbarLoadStateAndShareButton() {
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_node_root, null)

        val toolbar = root.findViewById<InkstoneToolbar>(R.id.fragment_node_root_toolbar)
        // With showPageControl on, the page indicator is visible and the vertical date group is
        // GONE.
        assertTrue(toolbar.showPageControl)
        assertEquals(View.VISIBLE, toolbar.pageIndicator.visibility)
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.view_inkstone_bar_date_group_vertical).visibility)
        // The load-state view is already GONE right after inflation, before any state is bound.
        assertEquals(View.GONE, root.findViewById<DataLoadStateView>(R.id.fragment_node_root_load_state_view).visibility)
        assertTrue(root.findViewById<View>(R.id.fragment_node_root_fab_share) is InkstoneFloatingActionButton)
    }
}
