/*
 * Looks up the hamburger TextView inside the toolbar by id, returning null when the id is absent.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class ToolbarHamburger(private val toolbar: InkstoneToolbar) : () -> TextView? {
    override fun invoke(): TextView? {
        return toolbar.findViewById(R.id.view_inkstone_bar_hamburger)
    }
}
