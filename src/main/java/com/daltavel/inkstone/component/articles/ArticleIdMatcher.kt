package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article

/**
 * With a null id, only an article whose id is also null matches.
 */
class ArticleIdMatcher(private val articleId: String?) : (Article) -> Boolean {
        override fun invoke(article: Article): Boolean {
            return article.id == articleId
        }
    }
