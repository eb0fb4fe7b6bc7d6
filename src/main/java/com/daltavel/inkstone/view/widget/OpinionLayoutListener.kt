/*
 * One-shot global layout callback that reveals a caption once it has a size. It then shows either
 * the caption or the placeholder depending on how many lines the caption laid out to.
 */
package com.daltavel.inkstone.view.widget

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class OpinionLayoutListener(
    private val view: View,
    private val opinionView: CompactEditorOpinionView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when {
            // Skips passes in which the view has not yet been measured, keeping the listener
            // attached for a later pass.
            view.measuredWidth <= 0 || view.measuredHeight <= 0 -> return
            else -> Unit
        }

        // Removed before any other work, so the visibility switch runs only once per registration.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val textView = view as TextView

        opinionView.opinionTextView.apply {
            alpha = 1.0f
        }

        // Five or more lines shows the placeholder and hides the text. Four or fewer does the
        // reverse.
        opinionView.opinionPlaceholder.visibility =
                if (textView.layout.lineCount > 4) View.VISIBLE else View.GONE
        opinionView.opinionTextView.visibility =
                if (textView.layout.lineCount > 4) View.GONE else View.VISIBLE
    }
}
