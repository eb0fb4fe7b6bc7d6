/*
 * Pairs each articles result with the key fixed at construction, which ArticleTypeFilter later
 * compares against the home node id.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.result.ArticlesResult
import io.reactivex.functions.Function

internal class ArticleResultPairMapper(private val key: String): Function<ArticlesResult, Pair<ArticlesResult, String>> {
    override fun apply(it: ArticlesResult) = Pair(it, key)
}
