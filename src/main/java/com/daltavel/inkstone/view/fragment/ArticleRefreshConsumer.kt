package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.ViewAnimations

/**
 * Handles refresh taps: the share button pulse first, then the article refresh request.
 */
internal class ArticleRefreshConsumer(private val fragment: OpinionOverlayFragment) : io.reactivex.functions.Consumer<Unit> {

    override fun accept(nothing: Unit) {
        ViewAnimations.pulse(fragment.shareButton)
        fragment.viewModel.refreshArticle()
    }
}
