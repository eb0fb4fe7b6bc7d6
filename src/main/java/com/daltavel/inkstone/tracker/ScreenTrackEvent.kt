package com.daltavel.inkstone.tracker

/**
 * The read-count screen opened from the side menu.
 */
class ScreenTrackEvent : GAEvent() {
    override fun category() = "Side Menu"
    override fun action() = "Read Count"
}
