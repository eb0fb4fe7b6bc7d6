/*
 * Snaps a vertical list or grid to the top. The start view is chosen from the first visible item,
 * how much of that item shows, and the recycler view's last fling direction. findSnapView returns
 * that view. findTargetSnapPosition steps one position from it according to the sign of the
 * velocity, then clamps the result.
 */
package com.daltavel.inkstone.snap

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.daltavel.inkstone.view.recyclerview.HomeTextRecyclerView

/**
 *  Allows completion of scrolling the home text grid
 *  to be within the last view as opposed to completing at the previous spanCounts' view
*/
open class HomeTextSnapHelper(private val recyclerView: HomeTextRecyclerView): GravitySnapHelper(Gravity.TOP) {

    private var verticalHelper: OrientationHelper? = null
    /**
     * Holds the view last found at position countItems; findStartView returns it once isLastItem
     * holds.
     */
    private var cachedView: View? = null

    private fun findStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {

        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()

            // Plain linear managers advance by one item instead of a grid row.
            val spanCount = if (layoutManager is GridLayoutManager) layoutManager.spanCount else 1

            // -1 means nothing is visible, so there is no view to snap to.
            if (firstChild == -1) {
                return null
            }

            // Compares against countItems, which subclasses may override to change where this
            // flips to true.
            val isLastItem = layoutManager.findFirstVisibleItemPosition() >= countItems(layoutManager)

            // The first child's decorated end divided by its decorated height. For example, an end
            // of 300 px with a height of 100 px gives 3.0, which is above 2.5, so the first view
            // is kept on a forward fling.
            val ratio = helper.getDecoratedEnd(layoutManager.findViewByPosition(firstChild)).toFloat() / helper.getDecoratedMeasurement(layoutManager.findViewByPosition(firstChild))

            val lastItemView = layoutManager.findViewByPosition(countItems(layoutManager))
            lastItemView?.let { cachedView = lastItemView }

            // Flinging forward: keep the first view while enough of it is shown, else move on by a row
            if (!isLastItem && recyclerView.flingDy > 0) {
                if (ratio > 2.5) {
                    return layoutManager.findViewByPosition(firstChild)
                }
                return layoutManager.findViewByPosition(firstChild + spanCount)
            }

            // Otherwise stay on the first visible view
            if (!isLastItem && recyclerView.flingDy <= 0) {
                return layoutManager.findViewByPosition(firstChild)
            }

            if (isLastItem) {
                return cachedView
            }
            return layoutManager.findViewByPosition(firstChild + spanCount)
        }
        return null
    }

    /**
     * Built once on first use and reused afterwards, so it stays bound to the first layout manager
     * passed in.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    open fun countItems(layoutManager: RecyclerView.LayoutManager): Int {
        return layoutManager.itemCount
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        layoutManager?.let {
            return findStartView(it, getVerticalHelper(it))
        }
        return null
    }

    /**
     * Returns -1 when there is no layout manager or no snap view.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        var result = -1
        layoutManager?.let { manager ->
            val currentView = findSnapView(manager)

            currentView?.let { view ->
                val currentPosition = manager.getPosition(view)
                if (manager.canScrollHorizontally()) {
                    result = if (velocityX < 0) currentPosition - 1 else currentPosition + 1
                }
                if (manager.canScrollVertically()) {
                    // Runs after the horizontal check, so the vertical velocity decides the result
                    // when both directions can scroll.
                    result = if (velocityY < 0) currentPosition - 1 else currentPosition + 1
                }
                val count = countItems(manager)
                // Clamped between 0 and count. For example, current position 0 with a negative
                // velocity gives -1, which becomes 0; position 5 with a positive velocity gives 6.
                result = Math.max(result, 0)
                result = Math.min(count, result)
                return result
            }
        }
        return -1
    }
}
