/*
 * Asks the host's view model to load more on each emitted signal.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class LoadMoreConsumer(private val host: BonusReadFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        host.viewModel().loadMore()
    }
}
