/*
 * Looks up the bubble child of a CompactEditorOpinionView by id, returning null when that id is
 * absent.
 */
package com.daltavel.inkstone.view.widget

import com.daltavel.inkstone.R

internal class CompactEditorBubbleView(private val view: CompactEditorOpinionView) : () -> BubbleView? {
    override fun invoke(): BubbleView? {
        return view.findViewById(R.id.view_compact_editor_opinion_bubble)
    }
}
