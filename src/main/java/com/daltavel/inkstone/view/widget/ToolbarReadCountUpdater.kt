/*
 * Two-int callback that ignores its arguments, raises a negative readCount to 0, then refreshes
 * the toolbar's read-count view.
 */
package com.daltavel.inkstone.view.widget

internal class ToolbarReadCountUpdater(private val toolbar: InkstoneToolbar) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
        if (toolbar.readCount < 0) {
            toolbar.readCount = 0
        }
        toolbar.updateReadCountView()
    }
}
