/*
 * Refreshes the toolbar on every call, ignoring both the old and the new boolean values.
 */
package com.daltavel.inkstone.view.widget

internal class ToolbarRefreshListener(private val toolbar: InkstoneToolbar) : (Boolean, Boolean) -> Unit {

    override fun invoke(
        oldValue: Boolean,
        newValue: Boolean
    ) {
        toolbar.refreshViews()
    }
}
