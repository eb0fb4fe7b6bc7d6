/*
 * Date change callback that refreshes the toolbar on every call, even when the old and new dates
 * are equal.
 */
package com.daltavel.inkstone.view.widget

import java.util.Date

internal class ToolbarDateListener(private val toolbar: InkstoneToolbar) : (Date?, Date?) -> Unit {

    override fun invoke(
        oldValue: Date?,
        newValue: Date?
    ) {
        toolbar.refreshViews()
    }

}
