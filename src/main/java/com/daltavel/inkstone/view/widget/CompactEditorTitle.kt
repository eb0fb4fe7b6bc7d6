/*
 * Looks up the opinion title TextView inside a CompactEditorOpinionView by id, returning null when
 * the id is absent.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class CompactEditorTitle(private val view: CompactEditorOpinionView) : () -> TextView? {
    override fun invoke(): TextView? {
        return view.findViewById(R.id.view_compact_editor_opinion_title)
    }
}
