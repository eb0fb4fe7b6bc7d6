/*
 * Finds the read-count text view in the widget fragment's cached views; a missing view makes the
 * cast throw.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

class ReadCountTextProvider(private val fragment: ReadCountWidgetFragment): () -> TextView {
    override fun invoke() = fragment.findCachedViewById(R.id.tv_read_count) as TextView
}
