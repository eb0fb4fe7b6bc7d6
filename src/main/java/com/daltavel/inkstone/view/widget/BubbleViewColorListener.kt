/*
 * Change callback for a color value that pushes the new color into the view's paint and redraws.
 */
package com.daltavel.inkstone.view.widget

internal class BubbleViewColorListener(private val view: BubbleView) : (Int, Int) -> Unit {

    override fun invoke(oldValue: Int, newValue: Int) {
        when {
            // When the old and new colors are equal, the paint is left untouched and no redraw
            // happens.
            oldValue != newValue -> {
                view.paint.color = newValue
                view.invalidate()
            }
        }
    }
}
