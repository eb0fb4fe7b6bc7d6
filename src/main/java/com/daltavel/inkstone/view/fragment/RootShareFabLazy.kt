/*
 * Resolves the share floating action button from the root fragment's cached views when invoked;
 * the cast throws if it is missing.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.InkstoneFloatingActionButton

internal class RootShareFabLazy(private val fragment: NodeRootFragment) : Function0<InkstoneFloatingActionButton> {

    override fun invoke(): InkstoneFloatingActionButton =
            fragment.findCachedViewById(R.id.fragment_node_root_fab_share) as InkstoneFloatingActionButton
}
