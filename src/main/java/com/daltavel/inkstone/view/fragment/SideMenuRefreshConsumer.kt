/*
 * Triggers a refresh on the side menu fragment's shared view model for each unit event.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class SideMenuRefreshConsumer(
        private val fragment: SideMenuFragment
): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.shareViewModel.refresh()
    }
}
