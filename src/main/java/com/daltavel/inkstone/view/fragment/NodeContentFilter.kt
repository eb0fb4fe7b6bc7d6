package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Predicate

internal class NodeContentFilter(private val fragment: NodeContentFragment): Predicate<Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>> {
    /**
     * Node content events are dropped while the content view model is loading.
     */
    override fun test(it: Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>) = !fragment.viewModel.isLoading()
}
