/*
 * Triggers a refresh on the host's view model for every emitted signal.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RefreshConsumer(private val host: BonusReadFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        host.viewModel.refresh()
    }
}
