/*
 * Takes a position and scrolls the linear layout manager so that item sits at an offset read from
 * a dimension resource, then sets the overlay's visibility.
 */
package com.daltavel.inkstone.component.cell

import android.content.res.Resources
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.daltavel.inkstone.view.recyclerview.SideMenuArchiveRecyclerView
import io.reactivex.functions.Consumer

internal class ArchiveScrollListener(private val recyclerView: SideMenuArchiveRecyclerView?,
                                     private val resources: Resources,
                                     private val overlayView: View?) : Consumer<Int> {

    override fun accept(integer: Int) {
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(integer, resources.getDimensionPixelSize(2131100114))

        // Index 0 or below hides the overlay, while 3, for example, shows it.
        overlayView?.visibility = if (integer <= 0) View.GONE else View.VISIBLE
    }
}
