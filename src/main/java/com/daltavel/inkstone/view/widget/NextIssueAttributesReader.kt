/*
 * Copies styled attributes onto a NextIssueView: index 0 sets the text color and index 1 the
 * recommendation flags, and each keeps its current value when unset.
 */
package com.daltavel.inkstone.view.widget

import android.content.res.TypedArray

class NextIssueAttributesReader(private val view: NextIssueView) : (TypedArray) -> Unit {
    override fun invoke(attrs: TypedArray) {
        view.readStyledAttributes(attrs)
    }

    private fun NextIssueView.readStyledAttributes(attrs: TypedArray) {
        textColor = attrs.getInt(0, textColor)
        recommendationFlags = attrs.getInt(1, recommendationFlags)
    }
}
