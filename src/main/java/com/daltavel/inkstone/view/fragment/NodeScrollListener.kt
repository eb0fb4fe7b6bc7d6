/*
 * Stretches the first list cell's container during overscroll, but only when that cell is first
 * visible and its top is exactly zero.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.FrameLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.deviceHeight
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

internal class NodeScrollListener(private val fragment: NodeContentFragment) : IOverScrollUpdateListener {
    override fun onOverScrollUpdate(direction: IOverScrollDecor, index: Int, offset: Float) {
        val currentPosition = fragment._layoutManager.findFirstVisibleItemPosition()
        if (currentPosition != 0) {
            return
        }

        val view = fragment._layoutManager.findViewByPosition(currentPosition)

        view?.findViewById<FrameLayout>(R.id.fl_container)?.let { container ->
            if (view.top == 0) {
                // Turning off clipping lets the enlarged container draw beyond its cell bounds.
                fragment.recyclerView.clipChildren = false
                // The height becomes the device height plus the offset; for example, 1920 plus 60
                // gives 1980, while translationY moves the container up by the same 60.
                container.layoutParams.height = fragment.deviceHeight().plus(offset).toInt()
                container.translationY = -offset
                container.requestLayout()
            }
        }
    }
}
