/*
 * Clears both opinion relays of the owner's view model by sending each an empty Optional.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.util.Optional

class ClearArticlesAction(val owner: ArticleUpdateConsumer) : () -> Unit {
	override fun invoke() {
		clearArticles()
	}
	
	fun clearArticles() {
		lhsRelayOf(owner.viewModel).accept(Optional(null))
		rhsRelayOf(owner.viewModel).accept(Optional(null))
	}
}
