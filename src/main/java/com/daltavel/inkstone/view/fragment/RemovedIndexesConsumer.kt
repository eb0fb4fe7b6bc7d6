package com.daltavel.inkstone.view.fragment

import d.a.c.Consumer

internal class RemovedIndexesConsumer(private val fragment: NodeContentFragment) : Consumer<List<Int>> {

    override fun accept(removeIndexes: List<Int>) {
        // notifies the adapter once per removed position
        kotlin.a.o.n(removeIndexes).forEach { fragment.getInteractionStore().notifyItemRemoved(it) }
    }
}
