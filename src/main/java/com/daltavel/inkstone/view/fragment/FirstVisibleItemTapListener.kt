/*
 * On a confirmed single tap, asks the index presenter to scroll to the first visible text item.
 */
package com.daltavel.inkstone.view.fragment

import android.view.GestureDetector
import android.view.MotionEvent

class FirstVisibleItemTapListener(private val fragment: IndexFragment) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val firstIndex = fragment._textLayoutManager.findFirstVisibleItemPosition()
        // -1 means no item is visible, so no scroll is requested.
        if (firstIndex != -1) {
            fragment.presenter?.scrollToIndex(firstIndex)
        }
        return super.onSingleTapConfirmed(e)
    }

}
