/*
 * Turns a clicked position into an AnnotationSpanItem that carries the annotation and key of the
 * AnnotationLinkItem it was built with, and passes it to the fragment's handleAnnotationSpan.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.AnnotationLinkItem
import com.daltavel.inkstone.component.articles.AnnotationSpanItem
import com.daltavel.inkstone.component.articles.Interaction

internal class ArticleClickLambda(private val fragment: NodeRootFragment,
                                  private val source: Interaction
) : Function1<Int, Unit> {
    /**
     * The position is passed through unchanged, and its range is not checked here.
     */
    override fun invoke(position: Int) {
        // Both casts throw ClassCastException if source is any other Interaction.
        fragment.handleAnnotationSpan(source = AnnotationSpanItem(annotation = (source as AnnotationLinkItem).annotation,
                position = position,
                key = (source as AnnotationLinkItem).key))
    }
}
