/*
 * Each emitted event triggers a refresh of the root fragment's view model.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

class RootRefreshConsumer(private val fragment: NodeRootFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        fragment.rootViewModel.refresh()
    }
}
