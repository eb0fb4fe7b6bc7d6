/*
 * Turns a pair of present direction and click direction into at most one navigation action, using
 * the article read from the supplier's view model. It emits nothing if the article is missing, the
 * present direction is Single, or the chosen opinion is null. Otherwise it emits one action
 * holding the click direction, the article, the opinion id and the parsed color.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import android.graphics.Color
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.Observable
import io.reactivex.functions.Function

class ArticleClickMapper(val owner: ArticleNavigationSupplier) : Function<Pair<ChildNodePresentDirection, ChildNodePresentDirection>, Observable<ChildNodePresentViewAction>> {
	override fun apply(directions: Pair<ChildNodePresentDirection, ChildNodePresentDirection>): Observable<ChildNodePresentViewAction> {
		val presentDirection = directions.first
		val clickDirection = directions.second
		
		val article = articleOf(owner.viewModel)
		
		if (article != null && presentDirection !is ChildNodePresentDirection.Single) {
			// A Right click picks secondArticle, and any other click direction, Left included,
			// picks firstArticle.
			val nextOpinion = if (clickDirection == ChildNodePresentDirection.Right)
				article.secondArticle else article.firstArticle
			
			if (nextOpinion != null) {
				val nextNid = nextOpinion.id!!
				
				// A null colorCode, or one parseColor cannot read, leaves color null.
				val color = nextOpinion.color?.let {
					runCatching { Color.parseColor(it) }.getOrNull()
				}
				
				return Observable.just(ChildNodePresentViewAction(clickDirection, article, nextNid, color))
			}
		}
		
		return Observable.empty()
	}
}
