/*
 * Discards the emitted Long, such as a timer tick, and returns the view action given at
 * construction instead.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.functions.Function

internal class ViewActionMapper(private val viewAction: ChildNodePresentViewAction): Function<Long, ChildNodePresentViewAction> {
    override fun apply(t: Long): ChildNodePresentViewAction {
        return viewAction
    }
}
