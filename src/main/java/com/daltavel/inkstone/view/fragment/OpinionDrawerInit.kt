/*
 * Resolves the root fragment's opinion drawer from its cached views as a nullable DrawerLayout.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.widget.DrawerLayout
import com.daltavel.inkstone.R

internal class OpinionDrawerInit(private val fragment: NodeRootFragment) : () -> DrawerLayout? {
    override fun invoke(): DrawerLayout? = fragment.findCachedViewById(R.id.fragment_node_root_opinion_drawer) as DrawerLayout?
}
