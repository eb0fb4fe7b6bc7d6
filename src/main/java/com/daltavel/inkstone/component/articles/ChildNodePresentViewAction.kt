/*
 * A request to present one child node of a parent article, with its direction and an optional
 * index.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article

data class ChildNodePresentViewAction(
        val fromDirection: ChildNodePresentDirection,
        val parentArticle: Article,
        val childNid: String,
        val index: Int?
) {
    /**
     * The index is left out of the string, and the parent appears only by its id.
     */
    override fun toString(): String {
        return "ChildNodePresentViewAction(fromDirection=$fromDirection; parentNid= ${parentArticle.id}; childNid=$childNid)"
    }
}
