/*
 * Each signal asks the fragment's share view model to refresh.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class RefreshTriggerConsumer(
        private val fragment: BonusReadFragment
) : Consumer<Unit> {
    override fun accept(it: Unit) = fragment.shareViewModel.refresh()
}
