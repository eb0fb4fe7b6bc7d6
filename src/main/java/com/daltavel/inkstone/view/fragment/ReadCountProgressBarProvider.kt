/*
 * Finds the read-count progress bar in the fragment's view on each call; throws if no view exists.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.ProgressBar
import com.daltavel.inkstone.R

internal class ReadCountProgressBarProvider(
        private val fragment: ReadCountWidgetFragment
) : () -> ProgressBar {
    override fun invoke() =
        fragment.requireView().findViewById<ProgressBar>(R.id.progress_bar_read_count)
}
