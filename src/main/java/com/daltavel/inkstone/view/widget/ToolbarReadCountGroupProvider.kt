/*
 * Returns the toolbar's FrameLayout found by R.id.view_inkstone_bar_read_count_group, looked up
 * again on every invocation.
 */
package com.daltavel.inkstone.view.widget

import android.widget.FrameLayout
import com.daltavel.inkstone.R

internal class ToolbarReadCountGroupProvider(private val toolbar: InkstoneToolbar) : Function0<FrameLayout> {

    override fun invoke(): FrameLayout {
        return toolbar.findViewById(R.id.view_inkstone_bar_read_count_group)
    }
}
