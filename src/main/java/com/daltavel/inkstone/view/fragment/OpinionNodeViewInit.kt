/*
 * Resolves the overlay's right opinion view from its cached views as a nullable
 * CompactEditorOpinionView; a view of another type throws on cast.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.CompactEditorOpinionView

internal class OpinionNodeViewInit(private val owner: OpinionOverlayFragment) : () -> CompactEditorOpinionView? {
    override fun invoke(): CompactEditorOpinionView? = owner.findCachedViewById(R.id.fragment_opinion_node_content_right_opinion) as CompactEditorOpinionView?
}
