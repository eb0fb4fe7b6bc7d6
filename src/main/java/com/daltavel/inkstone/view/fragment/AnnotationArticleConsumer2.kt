/*
 * Opens the annotation currently selected in the provider inside the node root fragment on each
 * unit event, and does nothing while no annotation is selected.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.annotation.AnnotationBehavior
import com.daltavel.inkstone.component.articles.AnnotationCellData
import io.reactivex.functions.Consumer

internal class AnnotationArticleConsumer2(private val fragment: NodeRootFragment, private val annotationProvider: AnnotationBehavior): Consumer<Unit> {
    override fun accept(t: Unit) {
        annotationProvider.selectedAnnotation?.let {
            fragment.openAnnotation(AnnotationCellData(it))
        }
    }
}
