/*
 * Flat-maps a node key and scroll event to the view model's articles-result stream, tagging each
 * result with that key; the scroll event is discarded.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.result.ArticlesResult
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ContentArticlesMapper(private val fragment: NodeContentFragment):
        Function<Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>, Observable<Pair<ArticlesResult, String>>> {
    /**
     * A new ArticleResultPairMapper is built per input, so each inner stream carries the key of
     * the event that started it.
     */
    override fun apply(it: Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>) = it.first
            .let { key -> fragment.viewModel.articlesResult()
                    .map(ArticleResultPairMapper(key)) }
}
