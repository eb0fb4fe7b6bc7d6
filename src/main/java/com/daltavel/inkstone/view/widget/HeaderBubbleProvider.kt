/*
 * Wraps a lookup as a function: each call finds the background BubbleView inside the given header
 * view by id.
 */
package com.daltavel.inkstone.view.widget

import com.daltavel.inkstone.R

internal class HeaderBubbleProvider(private val headerView: HeaderCompactEditorOpinionView) : () -> BubbleView {
    override fun invoke(): BubbleView {
        return headerView.findViewById(R.id.view_compact_editor_opinion_bg_bubble)
    }
}
