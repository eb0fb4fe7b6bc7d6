/*
 * Looks up the completed read count TextView inside the toolbar by id, returning null when the id
 * is absent.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class ToolbarReadCountCompleted(private val toolbar: InkstoneToolbar) : () -> TextView? {
    override fun invoke(): TextView? {
        return toolbar.findViewById(R.id.view_inkstone_bar_read_count_completed)
    }
}
