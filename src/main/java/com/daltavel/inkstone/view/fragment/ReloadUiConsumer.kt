/*
 * Redraws the read-count list: notifies the adapter of a full data change, fades the list in, and
 * hides the loading view; either view may be null.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.util.fadeIn
import io.reactivex.functions.Consumer

internal class ReloadUiConsumer(private val readCountFragment: ReadCountWidgetFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        readCountFragment.rcAdapter.notifyDataSetChanged()
        readCountFragment.rcRecyclerView?.fadeIn()
        readCountFragment.rcLoadingView?.visibility = View.GONE
    }
}
