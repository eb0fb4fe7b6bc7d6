/*
 * Removes image entries that have no image from Article results, and passes every other content
 * result through unchanged.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Function

internal object ArticleImageFilter : Function<ContentResult<Node>, ContentResult<Node>> {
    override fun apply(contentResult: ContentResult<Node>): ContentResult<Node> =
        when (val x = contentResult.result) {
            is Article -> {
                // Edits a copy, so the incoming Article is unchanged. Null images stays null.
                val article = x.copy()
                // If every entry lacks an image, the result is an empty list, not null.
                article.images = x.images?.filter { it.image != null }
                contentResult.copy(result = article)
            }
            else -> contentResult
        }
}
