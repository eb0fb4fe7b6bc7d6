package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolves the side menu close label. The lookup yields null when the view is missing.
 */
internal class SideMenuCloseInit(private val fragment: SideMenuFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.view?.findViewById(R.id.fragment_side_menu_close)
}
