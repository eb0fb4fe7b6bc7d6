package com.daltavel.inkstone.tracker.event

import com.daltavel.inkstone.tracker.GAEvent

/**
 * The index seen at the first launch, before any article was read.
 */
class ScreenViewEvent : GAEvent() {
    override fun category() = "Index"
    override fun action() = "First Launch"
}
