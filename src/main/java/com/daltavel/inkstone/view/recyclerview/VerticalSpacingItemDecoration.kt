/*
 * Adds equal top and bottom offsets to every item, with firstItemTop above the first item and
 * lastItemBottom below the last; left and right stay untouched.
 */
package com.daltavel.inkstone.view.recyclerview

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class VerticalSpacingItemDecoration : RecyclerView.ItemDecoration {

    private var spacing: Int = 0
    private val firstItemTop: Int
    private val lastItemBottom: Int

    constructor(spacing: Int, firstItemTop: Int, lastItemBottom: Int) {
        this.spacing = spacing
        this.firstItemTop = firstItemTop
        this.lastItemBottom = lastItemBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->

            val position = parent.getChildAdapterPosition(view)

            if (position > -1) {
                outRect.top = spacing
                outRect.bottom = spacing
                // Neighbours are 2 × spacing apart, so 8 gives 16. A single item is both first and
                // last, but the else-if gives it firstItemTop and then spacing below.
                if (position == 0) {
                    outRect.top = firstItemTop
                } else if (position == adapter.itemCount - 1) {
                    outRect.bottom = lastItemBottom
                }
            }
        }

    }
}
