package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.functions.Consumer

/**
 * Relays each child-node view action unchanged to the shared view model's childNodeDidPresent.
 */
internal class NodeContentStateForwarder(private val owner: OpinionOverlayFragment) : Consumer<ChildNodePresentViewAction> {
    override fun accept(t: ChildNodePresentViewAction) {
        owner._shareViewModel.childNodeDidPresent.accept(t)
    }
}
