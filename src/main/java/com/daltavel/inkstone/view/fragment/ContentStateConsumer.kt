package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ContentStateConsumer(private val fragment: NodeContentFragment):
        Consumer<Pair<String, b.d.a.b.b.a.b_2>> {
    override fun accept(it: Pair<String, b.d.a.b.b.a.b_2>) {
        // Overwrites the fragment's node id and data with each emitted pair.
        fragment.nodeId = it.first
        fragment.nodeData = it.second
    }
}
