/*
 * Logs a refresh tracker event, then asks the share view model to open the read-count page; the
 * Unit value is ignored.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.tracker.Tracker
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class TrackedRefreshConsumer(
        private val fragment: BonusReadFragment
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.app().tracker.gaTrackEvent(Tracker.Event.Refresh())
        fragment.shareViewModel.openReadCountPage()
    }
}
