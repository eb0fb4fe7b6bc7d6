/*
 * Turns an article-open action into a pager index one past its selected position, so 0 becomes 1.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.base.support.RouterAction
import io.reactivex.functions.Function

object NextPositionMapper : Function<RouterAction.OpenArticlesDetail, Int> {

    override fun apply(t: RouterAction.OpenArticlesDetail): Int = t.selectedPosition + 1

}
