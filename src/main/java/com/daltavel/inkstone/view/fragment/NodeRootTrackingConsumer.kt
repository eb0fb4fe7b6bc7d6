/*
 * Logs a node-root tracker event, then calls the fragment's onNodeRootTracked, so the event is
 * sent before the callback runs.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.tracker.Tracker
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class NodeRootTrackingConsumer(
    private val fragment: NodeRootFragment
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        fragment.app.tracker.gaTrackEvent(Tracker.Event.NodeRoot())
        fragment.onNodeRootTracked()
    }
}
