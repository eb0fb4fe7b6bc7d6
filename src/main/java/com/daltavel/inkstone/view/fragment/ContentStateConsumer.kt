/*
 * Stores the latest node key and scroll event on the content fragment, overwriting the previous
 * pair; nodeData receives the scroll event itself.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ContentStateConsumer(private val fragment: NodeContentFragment):
        Consumer<Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>> {
    override fun accept(it: Pair<String, com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent>) {
        fragment.nodeId = it.first
        fragment.nodeData = it.second
    }
}
