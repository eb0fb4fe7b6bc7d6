/*
 * Asks the node root fragment's shared view model to open the drawer on each unit event.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class NodeRootRefreshConsumer2(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.sharedViewModel.openDrawer()
    }
}
