/*
 * Restores a ViewPropertyAnimator's start delay and duration to zero and its interpolator to null
 * once an animation ends, then detaches its own listener.
 */
package com.daltavel.inkstone.view.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

class AnimationEndResetListener(private val animator: ViewPropertyAnimator): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.startDelay = 0
        animator.duration = 0
        animator.interpolator = null
        animator.setListener(null)
    }
}
