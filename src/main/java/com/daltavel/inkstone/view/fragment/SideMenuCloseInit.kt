package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolves the side menu close label. The nullable cast yields null when the view is missing.
 */
internal class SideMenuCloseInit(private val fragment: SideMenuFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.findCachedViewById(R.id.fragment_side_menu_close) as TextView?
}
