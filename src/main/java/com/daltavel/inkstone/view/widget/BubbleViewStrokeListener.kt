/*
 * Change callback for stroke width that copies the width into the paint and redraws on a real
 * change.
 */
package com.daltavel.inkstone.view.widget

internal class BubbleViewStrokeListener(private val view: BubbleView) : (Float, Float) -> Unit {

    override fun invoke(oldValue: Float, newValue: Float) {
        when {
            oldValue != newValue -> {
                // Reads view.strokeWidth rather than newValue, so the paint gets whatever the
                // property holds at call time.
                view.paint.strokeWidth = view.strokeWidth
                view.invalidate()
            }
        }
    }
}
