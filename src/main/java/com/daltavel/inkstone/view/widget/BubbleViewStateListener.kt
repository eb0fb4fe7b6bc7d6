/*
 * Change callback for the bubble's Direction that requests a redraw only when the new direction
 * differs from the old one.
 */
package com.daltavel.inkstone.view.widget

internal class BubbleViewStateListener(private val view: BubbleView) :
    (BubbleView.Direction, BubbleView.Direction) -> Unit {

    override fun invoke(
        oldValue: BubbleView.Direction,
        newValue: BubbleView.Direction
    ) {
        when {
            oldValue != newValue -> view.invalidate()
        }
    }
}
