/*
 * Lets an article item through only while the content fragment's view model is not loading; the
 * item itself is never inspected.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ArticleItem

internal class ArticleNotLoadingPredicate(private val fragment: NodeContentFragment) : io.reactivex.functions.Predicate<ArticleItem> {

    override fun test(oldArticleItem: ArticleItem): Boolean = !fragment.viewModel.isLoading()
}
