/*
 * Passes only OpenArticlesDetail router actions and drops every other action.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.functions.Predicate

object RouteChangePredicate : Predicate<RouterAction> {

    override fun test(it: RouterAction): Boolean = it is RouterAction.OpenArticlesDetail

}
