/*
 * Passes only child-node actions whose child id is not yet among the view model's presented ids,
 * so repeats are dropped.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.functions.Predicate

class UnreadArticleFilter(private val fragment: NodeContentFragment) : Predicate<ChildNodePresentViewAction> {

    override fun test(it: ChildNodePresentViewAction) = !fragment.viewModel.presentedChildNids().contains(it.childNid)

}
