/*
 * Lets only article-detail router actions through, and every other RouterAction subtype tests
 * false.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.base.support.RouterAction.OpenArticlesDetail
import io.reactivex.functions.Predicate

internal object ArticleLinkPredicate : Predicate<RouterAction> {
    override fun test(it: RouterAction): Boolean = it is OpenArticlesDetail
}
