/*
 * Looks up the app name ImageView inside the toolbar by id, returning null when the id is absent.
 */
package com.daltavel.inkstone.view.widget

import android.widget.ImageView
import com.daltavel.inkstone.R

internal class ToolbarAppName(private val toolbar: InkstoneToolbar) : () -> ImageView? {
    override fun invoke(): ImageView? {
        return toolbar.findViewById(R.id.view_app_name)
    }
}
