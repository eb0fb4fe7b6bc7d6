/*
 * Finds the side menu's Twitter icon text view in the fragment's view, or null when no view
 * exists.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class SideMenuTwitterIconLookup(private val fragment: SideMenuFragment) : () -> TextView? {

    override fun invoke(): TextView? {
        return fragment.view?.findViewById(R.id.fragment_side_menu_twitter_icon)
    }
}
