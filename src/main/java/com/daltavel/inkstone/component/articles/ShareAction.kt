package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article

/**
 * A share asked for from an article page: a quote (url holds the quoted text's link) credited to
 * sourceId, the author key of the presented child node, when there is one.
 */
class ShareAction(
        val type: Int,
        val article: Article,
        val sourceId: String?,
        val url: String
) {
    object ShareType {
        fun blockQuote() = ArticleItem.ShareType.actionShareType()
    }
}
