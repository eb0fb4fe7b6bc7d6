/*
 * Spaces grid items with fixed offsets and draws a short slanted divider between neighbouring
 * items in a row. getItemOffsets applies the four constructor spacings to each item. It then drops
 * the left offset in the first column, and the right offset in the last column or on the last
 * item. The column comes from adapter position and spanCount. onDrawOver runs after the children
 * are drawn, so the dividers are painted on top of them.
 */
package com.daltavel.inkstone.view.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View

import com.daltavel.inkstone.util.dpToPx

class GridItemDecoration(private val spanCount: Int,
                         private val spaceLeft: Int,
                         private val spaceTop: Int,
                         private val spaceRight: Int,
                         private val spaceBottom: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Column is taken as position % spanCount, which matches the grid only when every item fills
     * one span; with spanCount 3, positions 0, 3 and 6 are first column and 2, 5 and 8 last.
     */
    private fun isFirstColumn(position: Int, spanCount: Int): Boolean {
        return position % spanCount == 0
    }

    private fun isLastColumn(position: Int, spanCount: Int): Boolean {
        return position % spanCount == (spanCount - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let {adapter ->

            val position = parent.getChildAdapterPosition(view)
            // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) when the view has no
            // known position; such views get no offsets here.
            if (position > -1) {
                outRect.left = spaceLeft
                outRect.top = spaceTop
                outRect.right = spaceRight
                outRect.bottom = spaceBottom
                // Example with spanCount 3 and itemCount 5: positions 0 and 3 lose the left
                // offset, 2 and 4 lose the right one, and 1 keeps all four. Because of the
                // else-if, a first-column item keeps its right offset even when it is the last
                // item.
                if (isFirstColumn(position, spanCount)) {
                    outRect.left = 0; // set 0 margin to the left for items at the first column in grid
                } else if (position == adapter.itemCount - 1 || isLastColumn(position, spanCount)) {
                    outRect.right = 0; // set 0 margin to the right for the last item and items at the last column
                }
            }

        }
    }

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, recyclerView, state)
        val count = recyclerView.adapter?.itemCount ?: 0

        // findViewByPosition returns null for positions with no laid-out view, so only items
        // currently on screen get a divider.
        for (i in 0..count) {
            // No divider after the last column or after the last item, as neither has a right-hand
            // neighbour.
            if (!isLastColumn(i, spanCount) && i != count - 1) {
                recyclerView.layoutManager?.findViewByPosition(i)?.let { lastVisibleChildView ->
                    val spaceLeft = 10.5f.dpToPx()
                    val spaceTop = 6.0f.dpToPx()
                    val lineLength = 6.0f.dpToPx()
                    // The divider starts 10.5f.dpToPx() right of the item and 3.dpToPx() above its
                    // bottom, then ends lineLength further right and spaceTop below its top, so it
                    // slants upward to the right; this local spaceLeft shadows the constructor
                    // field.
                    val startX = lastVisibleChildView.right + spaceLeft
                    val startY = lastVisibleChildView.bottom.toFloat() - 3.dpToPx()
                    val endX = startX + lineLength
                    val endY = lastVisibleChildView.top + spaceTop
                    val paint = Paint()
                    paint.color = ContextCompat.getColor(recyclerView.context, 2131034305)
                    paint.isAntiAlias = true
                    canvas.drawLine(startX.toFloat(), startY, endX.toFloat(), endY.toFloat(), paint)
                }
            }
        }
    }
}
