/*
 * Function object that tests whether an article's id equals the given node id; an article with a
 * null id never matches.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article

class NodeIdMatcher(private val nodeId: String) : (Article) -> Boolean {
    override fun invoke(article: Article): Boolean {
        return matchesNodeId(article)
    }

    private fun matchesNodeId(it: Article) = nodeId == it.id
}
