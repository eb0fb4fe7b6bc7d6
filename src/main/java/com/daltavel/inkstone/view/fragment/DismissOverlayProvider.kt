/*
 * Looks up the dismiss overlay button in the opinion overlay fragment's cached views; the result
 * may be null.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.R

class DismissOverlayProvider(val contentFragment: OpinionOverlayFragment) : () -> View? {
    override fun invoke() = contentFragment.findCachedViewById(R.id.fragment_opinion_node_content_dismiss_overlay_button)
}
