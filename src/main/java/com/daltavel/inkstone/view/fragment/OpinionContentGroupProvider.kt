/*
 * Returns the content group from the opinion overlay fragment's cached views as a FrameLayout; a
 * missing view makes the cast throw.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.FrameLayout
import com.daltavel.inkstone.R

class OpinionContentGroupProvider(val contentFragment: OpinionOverlayFragment) : () -> FrameLayout {
    override fun invoke() = contentFragment.findCachedViewById(R.id.fragment_opinion_node_content_content_group)
            as FrameLayout
}
