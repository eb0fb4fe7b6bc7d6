/*
 * Adds the same vertical spacing as a list decoration, with special first-top and last-bottom
 * values. Items whose adapter view type is listed in excludedViewTypes get no offsets at all.
 */
package com.daltavel.inkstone.view.recyclerview

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class ViewTypeExcludingDecoration : RecyclerView.ItemDecoration {

    private var spacing: Int = 0
    private val firstItemTop: Int
    private val lastItemBottom: Int
    private val excludedViewTypes: List<Int>

    constructor(spacing: Int, firstItemTop: Int, lastItemBottom: Int, excludedViewTypes: List<Int>) {
        this.spacing = spacing
        this.firstItemTop = firstItemTop
        this.lastItemBottom = lastItemBottom
        this.excludedViewTypes = excludedViewTypes
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->

            val position = parent.getChildAdapterPosition(view)

            if (position > -1) {
                // Example with excluded [2] and view types [1, 2, 1]: item 0 gets firstItemTop and
                // spacing, item 1 gets nothing, and item 2 gets spacing and lastItemBottom. An
                // excluded first or last item also skips firstItemTop or lastItemBottom.
                if (!excludedViewTypes.contains(adapter.getItemViewType(position))) {
                    outRect.top = spacing
                    outRect.bottom = spacing
                    if (position == 0) {
                        outRect.top = firstItemTop
                    } else if (position == adapter.itemCount - 1) {
                        outRect.bottom = lastItemBottom
                    }
                }
            }
        }
    }
}
