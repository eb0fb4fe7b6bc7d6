package com.daltavel.inkstone.view.fragment

import d.a.c.Consumer

internal class ScrollPositionConsumer(private val fragment: NodeContentFragment) : Consumer<Pair<Int, Int>> {

    override fun accept(it: Pair<Int, Int>) {
        org.jetbrains.anko.p.a(fragment.recyclerView, it.first)
        // Skipped when annotationBehavior is null; the recycler call above still runs.
        fragment.annotationBehavior?.update(it.first, it.second)
    }
}
