/*
 * Maps every router action to the model's current article, ignoring the action itself; the result
 * may be null.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.model.Article
import io.reactivex.functions.Function

internal class ArticleMapper(
    private val component: CompleteReadModel
) : Function<RouterAction, Article?> {
    override fun apply(it: RouterAction): Article? = component.article
}
