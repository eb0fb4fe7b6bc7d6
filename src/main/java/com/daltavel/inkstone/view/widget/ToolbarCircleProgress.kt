/*
 * Looks up the toolbar's CircleProgressView by id, returning null when the id is not in the
 * toolbar's hierarchy.
 */
package com.daltavel.inkstone.view.widget

import com.eralp.circleprogressview.CircleProgressView
import com.daltavel.inkstone.R

internal class ToolbarCircleProgress(private val toolbar: InkstoneToolbar) : () -> CircleProgressView? {
    override fun invoke(): CircleProgressView? {
        return toolbar.findViewById(R.id.view_inkstone_bar_circle_progress_view)
    }
}
