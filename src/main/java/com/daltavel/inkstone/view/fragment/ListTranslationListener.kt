/*
 * Stretches the first list item's container and shifts the header down as the image list is
 * overscrolled. It acts only when item zero is the first visible item and its view is laid out; in
 * every other case the update is dropped.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.R
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

internal class ListTranslationListener(
        private val owner: IndexFragment,
        private val offset: Float
) : IOverScrollUpdateListener {
    override fun onOverScrollUpdate(direction: IOverScrollDecor, index: Int, offsetPixel: Float) {
        val position = owner._imageLayoutManager.findFirstVisibleItemPosition()
        if (position == 0) {
            val view = owner._imageLayoutManager.findViewByPosition(position)
            view?.let {
                val targets = arrayListOf<View>()
                val container = view.findViewById<View>(R.id.container)
                targets.add(container)
                targets.forEach {
                    // The container height is the base offset plus the overscroll distance; for
                    // example, an offset of 300 and an overscroll of 45.7 give a height of 345.
                    it.layoutParams.height = (offset + offsetPixel).toInt()
                    it.requestLayout()
                    val headerView = owner._headerView
                    headerView.translationY = offsetPixel.toInt().toFloat()
                }
            }
        }
    }
}
