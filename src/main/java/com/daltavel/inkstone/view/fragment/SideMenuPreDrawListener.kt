/*
 * Hides the side menu's recycler view just before its first draw, removing itself so it fires only
 * once, and returns true so the frame still draws.
 */
package com.daltavel.inkstone.view.fragment

import android.view.ViewTreeObserver

class SideMenuPreDrawListener(private val fragment: SideMenuFragment): ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.recyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.recyclerViewHide()
        return true
    }

}
