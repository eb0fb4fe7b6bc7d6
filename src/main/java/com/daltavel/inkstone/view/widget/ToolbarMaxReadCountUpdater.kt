/*
 * Two-int callback that ignores both arguments, raises a negative maxReadCount to 0, then
 * refreshes the toolbar's read-count view.
 */
package com.daltavel.inkstone.view.widget

internal class ToolbarMaxReadCountUpdater(private val toolbar: InkstoneToolbar) : Function2<Int, Int, Unit> {

    override fun invoke(p1: Int, p2: Int) {
        if (toolbar.maxReadCount < 0) {
            toolbar.maxReadCount = 0
        }
        toolbar.updateReadCountView()
    }
}
