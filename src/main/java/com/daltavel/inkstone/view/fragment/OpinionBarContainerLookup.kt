/*
 * Finds the opinion bar container frame in the root fragment's view, or yields null when the
 * fragment has no view.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.FrameLayout
import com.daltavel.inkstone.R

internal class OpinionBarContainerLookup(private val fragment: NodeRootFragment) : () -> FrameLayout? {

    override fun invoke(): FrameLayout? {
        return fragment.view?.findViewById(R.id.fragment_node_root_opinion_bar_container)
    }
}
