/*
 * Finds the read-count circle progress view in the fragment's view on each call; requireView
 * throws when no view exists.
 */
package com.daltavel.inkstone.view.fragment

import com.eralp.circleprogressview.CircleProgressView
import com.daltavel.inkstone.R

internal class CircleProgressProvider(
        private val fragment: ReadCountWidgetFragment
) : () -> CircleProgressView {
    override fun invoke() =
            fragment.requireView().findViewById<CircleProgressView>(R.id.view_read_count_circle_progress)
}
