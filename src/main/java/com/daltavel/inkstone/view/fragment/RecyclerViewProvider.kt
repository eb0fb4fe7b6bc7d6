/*
 * Looks up the read-count recycler view in the fragment's view; throws when the view is absent.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.R

internal class RecyclerViewProvider(
        private val fragment: ReadCountWidgetFragment
) : () -> RecyclerView {
    override fun invoke() = fragment.requireView().findViewById<RecyclerView>(R.id.rv_read_count)
}
