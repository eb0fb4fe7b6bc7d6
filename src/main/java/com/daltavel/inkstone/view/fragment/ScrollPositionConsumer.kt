/*
 * Uses the pair's first value as the recycler view's background colour and passes both values to
 * the annotation behavior, which is skipped when null.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer
import org.jetbrains.anko.backgroundColor

internal class ScrollPositionConsumer(private val fragment: NodeContentFragment) : Consumer<Pair<Int, Int>> {

    override fun accept(it: Pair<Int, Int>) {
        fragment.recyclerView.backgroundColor = it.first
        fragment.annotationBehavior?.update(it.first, it.second)
    }
}
