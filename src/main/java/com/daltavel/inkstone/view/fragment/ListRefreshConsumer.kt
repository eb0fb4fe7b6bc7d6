package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ListRefreshConsumer(private val host: IndexFragment): Consumer<b.d.a.b.b.a.b_2> {
    override fun accept(it: b.d.a.b.b.a.b_2) {
        // The payload is ignored; every emission hides the refresh indicator.
        host.hideRefreshIndicator()
    }
}
