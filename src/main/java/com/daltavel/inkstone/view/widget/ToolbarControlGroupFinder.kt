/*
 * Returns the toolbar's control-group RelativeLayout, found again by id on every invocation.
 */
package com.daltavel.inkstone.view.widget

import android.widget.RelativeLayout
import com.daltavel.inkstone.R

internal class ToolbarControlGroupFinder(
        private val toolbar: InkstoneToolbar
) : () -> RelativeLayout {
    override fun invoke(): RelativeLayout {
        return toolbar.findViewById<RelativeLayout>(R.id.view_inkstone_bar_control_group)
    }
}
