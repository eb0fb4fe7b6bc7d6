/*
 * Change callback for a size value that invalidates the view only when the old and new floats
 * differ.
 */
package com.daltavel.inkstone.view.widget

internal class BubbleViewSizeListener(private val view: BubbleView) : (Float, Float) -> Unit {

    override fun invoke(
        oldValue: Float,
        newValue: Float
    ) {
        when {
            oldValue != newValue -> view.invalidate()
        }
    }
}
