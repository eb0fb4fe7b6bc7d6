package com.daltavel.inkstone.view.fragment

import android.widget.ImageView
import com.daltavel.inkstone.R

/**
 * Resolves the debug icon. The lookup yields null when the view is missing.
 */
internal class SideMenuDebugInit(private val fragment: SideMenuFragment) : () -> ImageView? {
    override fun invoke(): ImageView? = fragment.view?.findViewById(R.id.fragment_side_menu_debug)
}
