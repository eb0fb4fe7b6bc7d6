/*
 * Wraps a lookup as a function that, on each call, finds the title TextView inside the given
 * header view by id.
 */
package com.daltavel.inkstone.view.widget

import android.widget.TextView
import com.daltavel.inkstone.R

internal class HeaderTitleProvider(private val headerView: HeaderCompactEditorOpinionView) : () -> TextView {
    override fun invoke(): TextView {
        return headerView.findViewById(R.id.view_compact_editor_opinion_title)
    }
}
