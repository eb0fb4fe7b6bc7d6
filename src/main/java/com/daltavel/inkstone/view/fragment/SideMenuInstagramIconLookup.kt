/*
 * Returns the side menu's Instagram icon text view from the fragment's view, or null when there is
 * no view.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class SideMenuInstagramIconLookup(private val fragment: SideMenuFragment) : () -> TextView? {

    override fun invoke(): TextView? {
        return fragment.view?.findViewById(R.id.fragment_side_menu_instagram_icon)
    }
}
