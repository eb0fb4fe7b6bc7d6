/*
 * Returns the close button from the opinion overlay fragment's cached views as a TextView; a
 * missing view makes the cast throw.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

class OpinionCloseButtonProvider(val contentFragment: OpinionOverlayFragment) : () -> TextView {
    override fun invoke() = contentFragment.findCachedViewById(R.id.fragment_opinion_node_content_close_button)
            as TextView
}
