/*
 * Turns an article style string into the scroll events of the content fragment's recycler view,
 * with each event passed through ScrollEventMapper along with that style.
 */
package com.daltavel.inkstone.view.fragment

import com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ArticleScrollMapper(private val fragment: NodeContentFragment) :
    Function<String, Observable<Pair<String, RecyclerViewScrollEvent>>> {

    /**
     * A new scroll stream is built for every incoming style, so each style gets its own
     * subscription to the recycler view.
     */
    override fun apply(articleStyleType: String): Observable<Pair<String, RecyclerViewScrollEvent>> =
        RxRecyclerView.scrollEvents(fragment.recyclerView)
            .map(ScrollEventMapper(articleStyleType))
}
