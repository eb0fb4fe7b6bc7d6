/*
 * Makes the root fragment refresh its data on every emitted signal.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RootRefreshConsumer3(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.refreshData()
    }
}
