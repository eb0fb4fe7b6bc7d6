package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolves the social icon label. The lookup yields null when the view is missing.
 */
internal class FacebookIconInit(private val fragment: SideMenuFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.view?.findViewById(R.id.fragment_side_menu_facebook_icon)
}
