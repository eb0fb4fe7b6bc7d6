/*
 * Extends center snapping so that SnapScrollListener calls smoothScrollToSnapView when a scroll
 * settles into idle. That method measures how far the snap view is from its snap spot and scrolls
 * by that amount when it is nonzero. It publishes the found view on snappedViewRelay whether or
 * not a scroll was needed.
 */
package com.daltavel.inkstone.snap

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay

/**
 *
 *  Snaps the [LayoutManager] to the view closest to the center of the [RecyclerView],
 *  and supports callbacks of the view that is snapped, allowing custom logic on this snapped view.
 */
class SnapToPageHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null
    private val mScrollListener = SnapScrollListener(this)
    val snappedViewRelay = PublishRelay.create<View>()

    @Suppress("DEPRECATION")
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Removes the listener from the previous recycler view first, so the old view no longer
        // triggers snaps; passing null only detaches it.
        this.recyclerView?.removeOnScrollListener(mScrollListener)
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(mScrollListener)
    }

    fun smoothScrollToSnapView() {
        recyclerView?.apply {
            layoutManager
                ?.also { layoutManager ->
                    findSnapView(layoutManager)
                        ?.also { view ->
                            calculateDistanceToFinalSnap(layoutManager, view)!!
                                .also { snapDistances ->
                                    if (!(snapDistances[0] == 0 && snapDistances[1] == 0)) {
                                        // Skipped when both distances are zero, so an already
                                        // aligned view does not start an empty scroll.
                                        recyclerView?.smoothScrollBy(snapDistances[0], snapDistances[1])
                                    }
                                    snappedViewRelay.accept(view)
                                }
                        }
                }
        }
    }
}
