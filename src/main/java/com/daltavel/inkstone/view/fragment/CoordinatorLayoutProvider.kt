/*
 * Looks up the coordinator layout in the node root fragment's view on each call, so the view must
 * exist when it is invoked because the cast is non-null.
 */
package com.daltavel.inkstone.view.fragment

import android.support.design.widget.CoordinatorLayout
import android.view.View
import com.daltavel.inkstone.R

internal class CoordinatorLayoutProvider(private val fragment: NodeRootFragment): Function0<CoordinatorLayout> {
    override fun invoke(): CoordinatorLayout = fragment.view?.findViewById<View>(R.id.af_node_root_coordinator_layout) as CoordinatorLayout
}
