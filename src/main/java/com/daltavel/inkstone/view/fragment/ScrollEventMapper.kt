/*
 * Tags each RecyclerView scroll event with the prefix fixed at construction, e.g. prefix "list"
 * gives ("list", event).
 */
package com.daltavel.inkstone.view.fragment

import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import io.reactivex.functions.Function

internal class ScrollEventMapper(private val prefix: String) : Function<RecyclerViewScrollEvent, Pair<String, RecyclerViewScrollEvent>> {
    override fun apply(scrollEvents: RecyclerViewScrollEvent): Pair<String, RecyclerViewScrollEvent> = prefix to scrollEvents
}
