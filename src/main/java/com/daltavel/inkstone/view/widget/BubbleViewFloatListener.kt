/*
 * Change callback for a float value that redraws the view only when the value actually changed.
 */
package com.daltavel.inkstone.view.widget

internal class BubbleViewFloatListener(private val view: BubbleView) : (Float, Float) -> Unit {

    override fun invoke(oldValue: Float, newValue: Float) {
        when {
            oldValue != newValue -> view.invalidate()
        }
    }
}
