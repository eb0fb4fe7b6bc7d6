package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class NodeContentFilter(private val fragment: NodeContentFragment): Predicate<Pair<String, b.d.a.b.b.a.b_2>> {
    /**
     * Node content events are dropped while the content view model is refreshing.
     */
    override fun test(it: Pair<String, b.d.a.b.b.a.b_2>) = !fragment.contentViewModel().isRefreshing()
}
