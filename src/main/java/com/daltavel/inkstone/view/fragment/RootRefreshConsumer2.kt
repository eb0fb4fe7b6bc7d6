/*
 * On each tick, ignoring its value, flags the view model to update the next issue, then refreshes
 * it.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RootRefreshConsumer2(private val fragment: NodeRootFragment) : Consumer<Long> {
    override fun accept(tick: Long) {
        fragment.viewModel.needUpdateNextIssue = true
        fragment.refreshNextIssue()
    }
}
