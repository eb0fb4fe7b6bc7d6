/*
 * Looks up the horizontal date group LinearLayout inside the toolbar by id, returning null when
 * the id is absent.
 */
package com.daltavel.inkstone.view.widget

import android.widget.LinearLayout
import com.daltavel.inkstone.R

internal class ToolbarDateGroupHorizontal(private val toolbar: InkstoneToolbar) : () -> LinearLayout? {
    override fun invoke(): LinearLayout? {
        return toolbar.findViewById(R.id.view_inkstone_bar_date_group_horizontal)
    }
}
