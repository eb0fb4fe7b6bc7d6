/*
 * Turns each title string into a block-quote ShareAction for the binder's article, sent on
 * shareRelay with the string as url.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer

class ShareConsumer(private val binder: ArticleInteractionBinder) : Consumer<String> {
    override fun accept(s: String) {
        // With no child node presented, sourceId is null.
        if (binder.viewModel.isChildNodePresented()) {
            val nid = binder.viewModel.presentedChildNode?.childNid
            // Because the matched child's id equals nid, sourceId ends up as nid, or null when
            // childNodes is missing or nothing matches.
            val authorKey = binder.article
                    .childNodes?.find(ArticleIdMatcher(nid))
                    ?.id
            binder.viewModel.shareRelay.accept(ShareAction(
                    type = ShareAction.ShareType.blockQuote(),
                    article = binder.article,
                    sourceId = authorKey,
                    url = s
            ))
        } else {
            binder.viewModel.shareRelay.accept(ShareAction(
                    type = ShareAction.ShareType.blockQuote(),
                    article = binder.article,
                    sourceId = null,
                    url = s
            ))
        }
    }
}
