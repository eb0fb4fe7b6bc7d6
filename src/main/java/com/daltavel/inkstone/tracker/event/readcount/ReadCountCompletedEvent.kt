package com.daltavel.inkstone.tracker.event.readcount

import com.daltavel.inkstone.tracker.GAEvent

/**
 * Every article of the issue read.
 */
class ReadCountCompletedEvent : GAEvent() {
    override fun category() = "Read Count"
    override fun action() = "Completed"
}
