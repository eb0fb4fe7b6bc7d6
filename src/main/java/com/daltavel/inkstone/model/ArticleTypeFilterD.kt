/*
 * A predicate that is true when the article's typeId equals ContentIds.typeIdL.
 */
package com.daltavel.inkstone.model

internal object ArticleTypeFilterD : (Article) -> Boolean {
    override fun invoke(article: Article) = article.typeId == ContentIds.typeIdL
}
