package com.daltavel.inkstone.view.fragment

import b.d.a.b.b.a.RecyclerViewScrollEvent
import b.d.a.b.b.a.RxRecyclerView
import d.a.Observable
import d.a.c.Function

internal class ArticleScrollMapper(private val fragment: NodeContentFragment) :
    Function<String, Observable<Pair<String, RecyclerViewScrollEvent>>> {

    /**
     * Each style becomes a stream of the fragment's recycler scroll events, every event paired
     * with a string.
     */
    override fun apply(articleStyleType: String): Observable<Pair<String, RecyclerViewScrollEvent>> =
        RxRecyclerView.scrollEvents(fragment.recyclerView)
            .map(ScrollEventMapper(articleStyleType))
}
