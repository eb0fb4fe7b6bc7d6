package com.daltavel.inkstone.snap

import android.support.v7.widget.RecyclerView

/**
 * Detects whether a scroll has occurred during an "idle" state.
 * If true, tell the [SnapToPageHelper] to perform a smooth scroll transition to the closest snapping view
 */
internal class SnapScrollListener(private val helper: SnapToPageHelper) : RecyclerView.OnScrollListener() {
    private var scrolled = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Snaps only when the list goes idle after real movement, so an idle state with no scroll
        // in between does nothing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            // Reset before snapping. The snap's own scroll sets it again, so the next idle pass
            // finds a zero distance and only re-emits the view.
            scrolled = false
            helper.smoothScrollToSnapView()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx != 0 || dy != 0) {
            scrolled = true
        }
    }
}
