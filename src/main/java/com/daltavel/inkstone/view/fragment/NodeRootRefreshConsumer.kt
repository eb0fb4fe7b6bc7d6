/*
 * Calls refresh on the root fragment for every emitted event.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class NodeRootRefreshConsumer(private val fragment: NodeRootFragment) : Consumer<Unit> {
    override fun accept(t: Unit?) {
        fragment.refresh()
    }
}
