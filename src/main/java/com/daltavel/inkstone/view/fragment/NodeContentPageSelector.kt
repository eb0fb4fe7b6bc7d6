/*
 * Turns a selected page number into an annotation span and dispatches it to the content fragment,
 * together with the link item's annotation and key.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.AnnotationLinkItem
import com.daltavel.inkstone.component.articles.AnnotationSpanItem
import com.daltavel.inkstone.component.articles.Interaction

class NodeContentPageSelector(private val fragment: NodeContentFragment,
                              private val pageItem: Interaction): (Int) -> Unit {

    override fun invoke(pageNumber: Int) {
        openPage(pageNumber)
    }

    private fun openPage(pageNumber: Int) {
        // pageItem must be an AnnotationLinkItem; any other Interaction throws a
        // ClassCastException here.
        fragment.dispatch(AnnotationSpanItem((pageItem as AnnotationLinkItem).annotation, pageNumber,
                (pageItem as AnnotationLinkItem).key))
    }

}
