/*
 * Returns the annotation scroll view from the panel's content view, cast to AnnotationScrollView,
 * looking it up again each call.
 */
package com.daltavel.inkstone.component.annotation

import com.daltavel.inkstone.R

internal class ScrollViewProvider(
        private val panel: AnnotationBehavior
) : () -> AnnotationScrollView {

    override fun invoke(): AnnotationScrollView {
        return panel.contentView.findViewById(R.id.annotation_scrollView) as AnnotationScrollView
    }
}
