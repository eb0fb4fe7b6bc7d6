/*
 * A predicate that is true when the article's typeId equals ContentIds.typeIdK.
 */
package com.daltavel.inkstone.model

internal object ArticleTypeFilterB : (Article) -> Boolean {
    override fun invoke(article: Article) = article.typeId == ContentIds.typeIdK
}
