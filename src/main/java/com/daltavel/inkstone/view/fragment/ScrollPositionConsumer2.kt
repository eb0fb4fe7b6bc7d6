/*
 * Passes each pair as scroll position arguments to the annotation behavior, and skips without
 * error when that behavior is null.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ScrollPositionConsumer2(
        private val fragment: NodeRootFragment
) : Consumer<Pair<Int, Int>> {
    override fun accept(it: Pair<Int, Int>) {
        fragment.annotationBehavior?.setScrollPosition(it.first, it.second)
    }
}
