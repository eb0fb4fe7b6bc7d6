/*
 * Hides the host's refresh indicator on every list scroll event, whatever offsets the event
 * carries.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ListRefreshConsumer(private val host: IndexFragment): Consumer<com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent> {
    override fun accept(it: com.jakewharton.rxbinding2.support.v7.widget.RecyclerViewScrollEvent) {
        host.hideRefreshIndicator()
    }
}
