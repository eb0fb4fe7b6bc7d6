/*
 * A predicate that is true when the article's typeId equals ContentIds.typeIdI.
 */
package com.daltavel.inkstone.model

internal object ArticleTypeFilterC : (Article) -> Boolean {

    override fun invoke(article: Article) = article.typeId == ContentIds.typeIdI
}
