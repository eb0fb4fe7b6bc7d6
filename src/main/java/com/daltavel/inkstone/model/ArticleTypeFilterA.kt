/*
 * A predicate that is true when the article's typeId equals ContentIds.typeIdH.
 */
package com.daltavel.inkstone.model

internal object ArticleTypeFilterA : (Article) -> Boolean {
    override fun invoke(article: Article) = article.typeId == ContentIds.typeIdH
}
