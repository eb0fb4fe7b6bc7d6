package com.daltavel.inkstone.view.recyclerview

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Provide left and right spacing to RecyclerView in HORIZONTAL orientation mode.
 * horizontalSpacing is the margin between views
 * firstItemLeft is the margin from the left boundary of the Recycler view to the first item
 * lastItemRight is the margin from the right boundary of the Recycler view to the last item
 */
class HorizontalSpacingDecoration(
        private var horizontalSpacing: Int = 0,
        private val topSpacing: Int = 0,
        private val bottomSpacing: Int = 0,
        private val firstItemLeft: Int = 0,
        private val lastItemRight: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            // Negative means no adapter position; such views keep their current offsets.
            if (position >= 0) {
                outRect.top = topSpacing
                outRect.bottom = bottomSpacing
                // Both sides get horizontalSpacing, so items sit twice that far apart: 12 gives
                // 24px.
                outRect.right = horizontalSpacing
                outRect.left = horizontalSpacing
                // A single item gets firstItemLeft but keeps horizontalSpacing on the right, since
                // the branches are exclusive.
                if (position == 0) {
                    outRect.left = firstItemLeft
                } else if (position == adapter.itemCount - 1) {
                    outRect.right = lastItemRight
                }
            }
        }
    }
}
