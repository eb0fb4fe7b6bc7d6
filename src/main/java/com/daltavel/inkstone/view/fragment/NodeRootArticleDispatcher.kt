/*
 * Runs once per child-node presentation and produces exactly one emission per call, with no
 * filtering or deduplication; mediaPosition is passed through even when null.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.model.Article

/**
 * Turns the four-argument child-node callback into one ChildNodePresentViewAction, pushed to the
 * shared view model.
 */
internal class NodeRootArticleDispatcher(
        private val fragment: NodeRootFragment
): Function4<ChildNodePresentDirection, Article, String, Int?, Unit> {
    override fun invoke(
            direction: ChildNodePresentDirection,
            parentArticle: Article,
            nid: String,
            mediaPosition: Int?
    ) {

        // Arguments keep their order in the action: direction, parent article, nid, media
        // position.
        fragment.sharedViewModel.childNodeDidPresent.accept(ChildNodePresentViewAction(direction, parentArticle, nid, mediaPosition))
    }
}
