/*
 * Looks up the annotation panel view inside the panel's content view on every invocation, without
 * caching it.
 */
package com.daltavel.inkstone.component.annotation

import android.view.View
import com.daltavel.inkstone.R

internal class ContainerViewProvider(
        private val panel: AnnotationBehavior
) : () -> View {

    override fun invoke(): View {
        return panel.contentView.findViewById(R.id.annotation_panel) as View
    }
}
