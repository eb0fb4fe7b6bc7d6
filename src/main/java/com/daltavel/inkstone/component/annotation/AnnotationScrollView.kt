package com.daltavel.inkstone.component.annotation

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView
import android.widget.TextView

/**
 * Scroll view of the annotation sheet. A tap on its text reports the character offset under the
 * finger to the listener; scrolling reports nothing.
 */
class AnnotationScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var onOffsetSelected: ((Int) -> Unit)? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val textView = getChildAt(0) as? TextView ?: return false
            onOffsetSelected?.invoke(textView.getOffsetForPosition(e.x - textView.left, e.y + scrollY - textView.top))
            return true
        }
    })

    fun setOnOffsetSelectedListener(listener: (Int) -> Unit) {
        onOffsetSelected = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
