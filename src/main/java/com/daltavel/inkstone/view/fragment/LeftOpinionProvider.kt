/*
 * Returns the left opinion view from the overlay fragment's cached views, cast to
 * CompactEditorOpinionView; a missing view makes the cast throw.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.CompactEditorOpinionView

class LeftOpinionProvider(val contentFragment: OpinionOverlayFragment) : () -> CompactEditorOpinionView {
    override fun invoke() = contentFragment.findCachedViewById(R.id.fragment_opinion_node_content_left_opinion)
            as CompactEditorOpinionView
}
