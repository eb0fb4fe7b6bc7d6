/*
 * On each Unit event, reads the current annotation from the annotation source and dispatches it to
 * the content fragment, wrapped in an AnnotationCellData.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.annotation.AnnotationBehavior
import com.daltavel.inkstone.component.articles.AnnotationCellData
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Consumer

internal class AnnotationArticleConsumer(private val annotationSource: AnnotationBehavior,
                                         private val fragment: NodeContentFragment,
                                         private val articleSource: ChildNodePresentDirection) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        // When currentAnnotation() returns null, nothing is dispatched for that event.
        annotationSource.currentAnnotation()?.let { fragment.dispatch(AnnotationCellData(it)) }
    }
}
