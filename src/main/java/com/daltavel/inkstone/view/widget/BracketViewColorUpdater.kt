/*
 * Copies the view's color into its paint, then requests a redraw.
 */
package com.daltavel.inkstone.view.widget

internal class BracketViewColorUpdater(private val view: BracketView) : () -> Unit {
    override fun invoke() {
        view.paint.color = view.color
        view.invalidate()
    }
}
