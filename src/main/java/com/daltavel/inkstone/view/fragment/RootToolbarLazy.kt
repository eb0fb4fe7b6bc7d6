/*
 * Looks up the root fragment's toolbar in its cached views; a null or differently typed view makes
 * the cast throw.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.InkstoneToolbar

internal class RootToolbarLazy(private val fragment: NodeRootFragment) : Function0<InkstoneToolbar> {

    override fun invoke(): InkstoneToolbar =
            fragment.findCachedViewById(R.id.fragment_node_root_toolbar) as InkstoneToolbar
}
