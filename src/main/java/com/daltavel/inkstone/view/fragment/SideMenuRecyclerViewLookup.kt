/*
 * Finds the side menu recycler view by id in the fragment's view, giving null when there is no
 * view.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.R

internal class SideMenuRecyclerViewLookup(private val fragment: SideMenuFragment) : () -> RecyclerView? {

    override fun invoke(): RecyclerView? {
        return fragment.view?.findViewById(R.id.fragment_side_menu_recyclerview)
    }
}
