/*
 * Builds the navigation action stream: left and right click signals become Left and Right
 * directions, and each non-null present direction starts a fresh merge of them. The filter keeps
 * only opposite pairs, and each surviving pair goes through ArticleClickMapper.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.util.filterNull
import io.reactivex.Observable

class ArticleNavigationSupplier(val viewModel: OpinionNodeContentViewModel) : () -> Observable<ChildNodePresentViewAction> {
	override fun invoke(): Observable<ChildNodePresentViewAction> {
		val leftClicks = viewModel.leftOpinionDidClick.map<ChildNodePresentDirection>(ToPreviousDirection)
		val rightClicks = viewModel.rightOpinionDidClick.map<ChildNodePresentDirection>(ToNextDirection)
		
		// switchMap drops the click subscription of the previous present direction, so a click is
		// paired only with the latest one.
		return viewModel.presentDirection.filterNull()
				.switchMap(PresentDirectionMapper(leftClicks, rightClicks))
				.filter(MixedDirectionFilter)
				.flatMap(ArticleClickMapper(this))
	}
}
