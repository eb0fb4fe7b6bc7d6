/*
 * Gives every item fixed left, right, top and bottom offsets, replacing the first item's top with
 * firstItemTop and the last item's bottom with lastItemBottom.
 */
package com.daltavel.inkstone.view.recyclerview

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class PaddedItemDecoration : RecyclerView.ItemDecoration {

    private var verticalSpacing: Int = 0
    private val firstItemTop: Int
    private val lastItemBottom: Int
    private val leftSpacing: Int
    private val rightSpacing: Int

    constructor(verticalSpacing: Int, firstItemTop: Int, lastItemBottom: Int, leftSpacing: Int, rightSpacing: Int) {
        this.verticalSpacing = verticalSpacing
        this.firstItemTop = firstItemTop
        this.lastItemBottom = lastItemBottom
        this.leftSpacing = leftSpacing
        this.rightSpacing = rightSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val itemPosition = parent.getChildAdapterPosition(view)
            // Views whose adapter position is unknown (NO_POSITION, -1) are skipped and keep
            // whatever offsets outRect already holds.
            if (itemPosition >= 0) {
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
                outRect.left = leftSpacing
                outRect.right = rightSpacing
                // With a single item, position 0 is also the last, but the else-if gives it
                // firstItemTop on top and verticalSpacing below. Between two neighbours the gap is
                // twice verticalSpacing, so 8 gives 16.
                if (itemPosition == 0) {
                    outRect.top = firstItemTop
                } else if (itemPosition == adapter.itemCount - 1) {
                    outRect.bottom = lastItemBottom
                }
            }
        }
    }
}
