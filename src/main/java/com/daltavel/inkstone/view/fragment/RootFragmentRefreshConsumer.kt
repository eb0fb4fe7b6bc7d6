/*
 * Each event asks the root fragment's shared view model to open the latest issue.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

class RootFragmentRefreshConsumer(private val fragment: NodeRootFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        fragment.sharedViewModel.openLatestIssue()
    }

}
