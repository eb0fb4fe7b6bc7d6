/*
 * Read Count events whose action is either Resume or Pause. Because the class is sealed, these two
 * subclasses are the only ones.
 */
package com.daltavel.inkstone.tracker.event

import com.daltavel.inkstone.tracker.GAEvent

sealed class ReadCountEvent : GAEvent() {
    override fun category() = "Read Count"

    class Resume : ReadCountEvent() {
        override fun action() = "Resume"
    }

    class Pause : ReadCountEvent() {
        override fun action() = "Pause"
    }
}
