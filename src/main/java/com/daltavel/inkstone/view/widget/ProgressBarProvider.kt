/*
 * On every invoke, looks up the ProgressBar by id inside the given NewsletterInputView.
 */
package com.daltavel.inkstone.view.widget

import android.widget.ProgressBar
import com.daltavel.inkstone.R

internal class ProgressBarProvider(private val view: NewsletterInputView) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return view.findViewById<ProgressBar>(R.id.fragment_node_root_progress_bar)
    }
}
