/*
 * Boolean change callback that calls refreshViews on the toolbar only when the new value differs
 * from the old one.
 */
package com.daltavel.inkstone.view.widget

internal class ToolbarChangeListener(private val toolbar: InkstoneToolbar) : (Boolean, Boolean) -> Unit {

    override fun invoke(
        oldValue: Boolean,
        newValue: Boolean
    ) {
        when (newValue) {
            oldValue -> return
            else -> toolbar.refreshViews()
        }
    }
}
