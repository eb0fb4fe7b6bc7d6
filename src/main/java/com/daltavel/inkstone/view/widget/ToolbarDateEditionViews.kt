/*
 * Returns the toolbar's vertical and horizontal date-edition text views, in that order. Either
 * entry is null when its id is not found.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class ToolbarDateEditionViews(private val toolbar: InkstoneToolbar) : () -> List<TextView?> {
    override fun invoke(): List<TextView?> {
        return listOf(
            toolbar.findViewById(R.id.view_inkstone_bar_date_edition_vertical),
            toolbar.findViewById(R.id.view_inkstone_bar_date_edition_horizontal)
        )
    }
}
