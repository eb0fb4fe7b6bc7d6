/*
 * Builds a new vertical, non-reversed GridLayoutManager on each call, reading the span count from
 * the read-count fragment at that moment.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.GridLayoutManager

internal class GridLayoutManagerSupplier(
        private val readCountFragment: ReadCountWidgetFragment
): () -> GridLayoutManager {
    override fun invoke() = GridLayoutManager(readCountFragment.context,
            readCountFragment.spanCount(),
            GridLayoutManager.VERTICAL,
            false)
}
