/*
 * Feeds each touch event to the gesture detector, then passes the same event on to the text
 * recycler view.
 */
package com.daltavel.inkstone.view.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val fragment: IndexFragment,
                           private val gestureDetector: GestureDetector) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        fragment._recyclerTextView.dispatchTouchEvent(event)
        // Returning false leaves the event unconsumed for the touched view.
        return false
    }

}
