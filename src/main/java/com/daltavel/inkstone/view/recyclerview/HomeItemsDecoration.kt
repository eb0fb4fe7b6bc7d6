package com.daltavel.inkstone.view.recyclerview

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spacing of the home index lists: 8 dp below every item, and 16 dp above the first one.
 */
class HomeItemsDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val spacing = (8 * density).toInt()
    private val firstItemTop = (16 * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position (NO_POSITION) get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) firstItemTop else 0
        outRect.bottom = spacing
    }
}
