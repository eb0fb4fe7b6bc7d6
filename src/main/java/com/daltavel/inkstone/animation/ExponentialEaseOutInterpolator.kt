/*
 * Eases an animation out: progress rises fast, then slows near the end.
 */
package com.daltavel.inkstone.animation

import android.view.animation.BaseInterpolator

class ExponentialEaseOutInterpolator : BaseInterpolator() {
    override fun getInterpolation(x: Float): Float {
        // The formula gives 1 - 1/1024 at x = 1, so that end is pinned to exactly 1; x = 0.5 gives
        // 0.96875.
        return if (x == 1.toFloat()) 1.toFloat() else (1.0 - Math.pow(2.0, -10 * x.toDouble())).toFloat()
    }
}
