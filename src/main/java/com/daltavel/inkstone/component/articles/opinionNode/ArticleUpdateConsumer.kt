/*
 * Pushes a received node's opinion data into the view model's left and right relays, or clears
 * both relays. Only a non-null Article qualifies, and it must have a url, at least one child node,
 * and the primary or secondary Commentary type id. Any other node, including an empty Optional,
 * clears both sides.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.toEditorOpinionData
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer
import timber.log.Timber

class ArticleUpdateConsumer(val viewModel: OpinionNodeContentViewModel) : Consumer<Optional<Node>> {
	override fun accept(optionalNode: Optional<Node>) {
		Timber.d("it.value = ${optionalNode.value}")
		
		val article = optionalNode.value as? Article
		
		val size = article?.childNodes?.size ?: 0
		val url = article?.url
		
		val clearArticlesCallback = ClearArticlesAction(this)
		
		if (article != null && url != null &&
				size > 0 && (article.typeId == ContentIds.Commentary.primaryTypeId() || article.typeId == ContentIds.Commentary.secondaryTypeId())) {
			// If both articles are present, the first goes left and the second goes right. If only
			// a single article is present, the left relay is cleared and the single article goes
			// right. If there is neither, both relays are cleared.
			if (article.firstArticle != null && article.secondArticle != null) {
				lhsRelayOf(viewModel).accept(Optional(article.firstArticle?.toEditorOpinionData(article)))
				rhsRelayOf(viewModel).accept(Optional(article.secondArticle?.toEditorOpinionData(article)))
			} else if (article.singleArticle != null) {
				lhsRelayOf(viewModel).accept(Optional(null))
				rhsRelayOf(viewModel).accept(Optional(article.singleArticle?.toEditorOpinionData(article)))
			} else {
				clearArticlesCallback.clearArticles()
			}
		} else {
			clearArticlesCallback.clearArticles()
		}
	}
}
