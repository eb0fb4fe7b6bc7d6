/*
 * Asks the host's view model to retry for every emitted signal.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RetryConsumer(private val host: BonusReadFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        host.viewModel().retry()
    }
}
