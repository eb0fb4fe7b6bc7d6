/*
 * Keeps only the action from each pair, cast to Escape; any other action type throws
 * ClassCastException.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.cell.WebAppAction
import io.reactivex.functions.Function

internal object EscapeActionMapper : Function<Pair<WebAppAction, String>, WebAppAction.Escape> {
    override fun apply(it: Pair<WebAppAction, String>) = it.first as WebAppAction.Escape
}
