/*
 * Forwards each emitted ChildNodePresentDirection to the owner's layoutForState, so an Rx stream
 * drives the overlay's layout.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Consumer

internal class ArticleEventConsumer(private val owner: OpinionOverlayFragment) : Consumer<ChildNodePresentDirection> {
    override fun accept(source: ChildNodePresentDirection) {
        owner.layoutForState(source)
    }
}
