/*
 * Smooth-scrolls the host list to each emitted position and hides the refresh indicator; every
 * position is logged, but it is skipped when the host is not added.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class SmoothScrollConsumer(private val host: IndexFragment): Consumer<Int> {
    override fun accept(it: Int) {
        timber.log.Timber.d("selectedPosition = $it")
        if (host.isAdded) {
            host.smoothScroller.targetPosition = it
            host.layoutManager.startSmoothScroll(host.smoothScroller)
            host.hideRefreshIndicator()
        }
    }
}
