/*
 * Looks up the opinion navigation view by id in the root fragment's view, returning null if the
 * view or the id is missing.
 */
package com.daltavel.inkstone.view.fragment

import android.support.design.widget.NavigationView
import com.daltavel.inkstone.R

internal class OpinionNavViewLookup(private val fragment: NodeRootFragment) : () -> NavigationView? {

    override fun invoke(): NavigationView? {
        return fragment.view?.findViewById(R.id.fragment_node_root_opinion_nav_view)
    }
}
