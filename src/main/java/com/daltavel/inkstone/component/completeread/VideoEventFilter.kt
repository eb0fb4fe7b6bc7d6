/*
 * A predicate that passes only OpenArticlesDetail router actions and rejects every other action
 * type.
 */
package com.daltavel.inkstone.component.completeread

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.functions.Predicate

internal object VideoEventFilter : Predicate<RouterAction> {
    override fun test(it: RouterAction): Boolean = it is RouterAction.OpenArticlesDetail
}
