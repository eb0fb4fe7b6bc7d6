/*
 * Keeps the node root fragment's state in step with its drawer. Opening unlocks it and sets
 * needUpdateNextIssue, while closing removes the opinion overlay, locks it shut and clears that
 * flag. Slide and state changes are ignored.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.widget.DrawerLayout
import android.view.View

class NodeRootDrawerListener(private val fragment: NodeRootFragment): DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {   }
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {    }
    override fun onDrawerClosed(drawerView: View) {
        timber.log.Timber.d("[track-screen-google info] : onDrawerClosed")
        // commitAllowingStateLoss lets the removal go through even after state is saved, and the
        // reference is cleared either way.
        fragment.opinionOverlay?.let { fragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        fragment.opinionOverlay = null
        fragment.viewModel.needUpdateNextIssue = false
        fragment.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Opens the completion page on close only when it is not already open.
        if (fragment.isCompletionOpen.not()) {
            fragment.viewModel.openCompletionPage()
        }
    }
    override fun onDrawerOpened(drawerView: View) {
        timber.log.Timber.d("[track-screen-google info] : onDrawerOpened")
        fragment.viewModel.needUpdateNextIssue = true
        fragment.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        fragment.viewModel.openDrawer()
        fragment.pendingDrawerOpen = false
    }

}
