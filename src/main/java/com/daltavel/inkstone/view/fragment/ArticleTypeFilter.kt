/*
 * Passes a tagged articles result only when all three hold: the fragment is added, the key equals
 * the home node id, and the result is Loaded.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.result.ArticlesResult
import com.daltavel.inkstone.model.NodeIds
import io.reactivex.functions.Predicate

internal class ArticleTypeFilter(private val fragment: NodeContentFragment): Predicate<Pair<ArticlesResult, String>> {
    override fun test(it: Pair<ArticlesResult, String>) = it.first
            .let { resultType -> fragment.isAdded && it.second == NodeIds.homeNodeId && resultType is ArticlesResult.Loaded }
}
