/*
 * Returns the toolbar's RelativeLayout found by R.id.view_app_logo_title_group, repeating the
 * lookup on every call.
 */
package com.daltavel.inkstone.view.widget

import android.widget.RelativeLayout
import com.daltavel.inkstone.R

internal class ToolbarLogoTitleGroupProvider(private val toolbar: InkstoneToolbar) : Function0<RelativeLayout> {

    override fun invoke(): RelativeLayout {
        return toolbar.findViewById(R.id.view_app_logo_title_group)
    }
}
