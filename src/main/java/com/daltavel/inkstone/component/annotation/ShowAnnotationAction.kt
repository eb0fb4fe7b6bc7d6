/*
 * Shows one annotation in the panel: it becomes the selected one, its text fills the text view,
 * both scroll positions return to the top, offset taps are wired to the callback, and the sheet
 * expands.
 */
package com.daltavel.inkstone.component.annotation

import android.support.design.widget.BottomSheetBehavior

internal class ShowAnnotationAction(
        private val panel: AnnotationBehavior,
        private val annotation: TextAnnotation,
        private val onSelect: ((TextAnnotation) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        showAnnotation()
    }

    internal fun showAnnotation() {
        // Clearing onHidden first means a hide callback set earlier does not run when this showing
        // is hidden.
        panel.onHidden = null
        panel.selectedAnnotation = annotation
        panel.contentTextView.text = annotation.text
        panel.contentTextView.scrollTo(0, 0)
        panel.scrollView.scrollTo(0, 0)
        panel.scrollView.setOnOffsetSelectedListener {
            onSelect?.invoke(panel.findAnnotationAt(it))
        }
        panel.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
