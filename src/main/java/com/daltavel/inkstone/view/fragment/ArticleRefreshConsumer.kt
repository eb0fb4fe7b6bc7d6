/*
 * On each signal, pulses the overlay's share button first and then asks its view model to refresh
 * the article.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.pulse

internal class ArticleRefreshConsumer(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Consumer<Unit> {

    override fun accept(nothing: Unit) {
        fragment._shareButton.pulse()
        fragment._viewModel.refreshArticle()
    }
}
