/*
 * Function object whose only work is requesting a redraw of the given BracketView.
 */
package com.daltavel.inkstone.view.widget

internal class BracketViewInvalidator(private val view: BracketView) : () -> Unit {
    override fun invoke() {
        view.invalidate()
    }
}
