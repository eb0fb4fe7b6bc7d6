/*
 * Turns a scroll offset into a past-threshold or within-threshold callback on the root view model.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer
import kotlin.math.min

internal class ProgressVisibilityConsumer(
        private val fragment: NodeRootFragment,
        private val progressTouchSlop: Float
): Consumer<Int> {
    override fun accept(it: Int) {
        // Clamping caps the fraction at 1; e.g. with a slop of 20, an offset of 30 gives 1 (past)
        // and an offset of 10 gives 0.5 (within).
        val scrollProgress = min(it.toFloat(), progressTouchSlop)
        val fraction = scrollProgress / progressTouchSlop
        if (fraction >= 1f) fragment.viewModel.onScrolledPastThreshold()
        else fragment.viewModel.onScrolledWithinThreshold()
    }
}
