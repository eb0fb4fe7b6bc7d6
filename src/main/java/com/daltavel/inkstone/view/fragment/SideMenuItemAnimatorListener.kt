package com.daltavel.inkstone.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * Clears the row animator's listener when its entrance animation ends, so a later animate() on
 * the same view does not call back into this one.
 */
internal class SideMenuItemAnimatorListener(private val animator: ViewPropertyAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        animator.setListener(null)
    }
}
