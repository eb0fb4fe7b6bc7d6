/*
 * On each unit event, sends a screen tracking event through the app tracker, then asks the shared
 * view model to open the read count page.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.tracker.ScreenTrackEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class SideMenuTrackingConsumer(
        private val fragment: SideMenuFragment
): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.app().tracker.gaTrackEvent(ScreenTrackEvent())
        fragment.shareViewModel.openReadCountPage()
    }
}
