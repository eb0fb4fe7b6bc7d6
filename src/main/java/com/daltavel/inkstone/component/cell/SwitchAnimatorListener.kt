/*
 * On each animation frame, moves the switch button to the animated value. On a frame whose value
 * equals targetX exactly, it restores the button's final look and enables it again.
 */
package com.daltavel.inkstone.component.cell

import android.animation.ValueAnimator
import android.widget.Button

internal class SwitchAnimatorListener(private val notificationSwitchItem: NotificationSwitchItem,
                                      private val switchButton: Button,
                                      private val targetX: Float,
                                      private val visible: Boolean)
    : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A non-Float value becomes 0f, which counts as reaching the target when switching off.
        val value = animator.animatedValue as? Float ?: 0f
        switchButton.translationX = value
        if (value == targetX) {
            notificationSwitchItem.applySwitchState(switchButton, visible)
            switchButton.isEnabled = true
        }
        switchButton.requestLayout()
    }
}
