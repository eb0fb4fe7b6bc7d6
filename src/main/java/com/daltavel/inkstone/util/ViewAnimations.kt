/*
 * View extensions for a delayed fade to full opacity and a pulse loaded from R.anim.pulse.
 */
package com.daltavel.inkstone.util

import android.view.View
import android.view.animation.AnimationUtils
import com.daltavel.inkstone.R

fun View.fadeIn(startAlpha: Float = 0.3f, startDelay: Long = 150, duration: Long = 300) {
    // Alpha jumps to startAlpha at once, before the delay runs.
    alpha = startAlpha
    animate()
        .alpha(1f)
        .setStartDelay(startDelay)
        .setDuration(duration)
        .start()

}

fun View.pulse() {
    val pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse)
    startAnimation(pulseAnimation)
}
