/*
 * Waits for a layout pass that gives the view a non-zero size, then opens the node root fragment's
 * drawer at the given gravity.
 */
package com.daltavel.inkstone.view.fragment

import android.support.design.widget.NavigationView
import android.view.View
import android.view.ViewTreeObserver

class DrawerOpenOnLayoutListener(
        private val view: View,
        private val fragment: NodeRootFragment,
        private val drawerGravity: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // open the drawer only once the view has been measured
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        // Removed before opening so later layout passes do not open the drawer again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val navigationView = view as NavigationView
        fragment.drawerLayout.openDrawer(drawerGravity)
    }
}
