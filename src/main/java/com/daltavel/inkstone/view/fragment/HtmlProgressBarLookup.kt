/*
 * Finds the web loading progress bar in the HTML fragment's view, or returns null while the
 * fragment has no view.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.ProgressBar
import com.daltavel.inkstone.R

internal class HtmlProgressBarLookup(private val fragment: HTMLContentFragment) : () -> ProgressBar? {

    override fun invoke(): ProgressBar? {
        return fragment.view?.findViewById(R.id.progress_bar_web_loading)
    }
}
