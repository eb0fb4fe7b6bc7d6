/*
 * Looks up the toolbar's dim mask view by id, returning null when the id is absent.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import com.daltavel.inkstone.R

internal class ToolbarDimMask(private val toolbar: InkstoneToolbar) : () -> View? {
    override fun invoke(): View? {
        return toolbar.findViewById(R.id.view_inkstone_bar_dim_mask)
    }
}
