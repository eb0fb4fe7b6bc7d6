package com.daltavel.inkstone.tracker

object GTM {

    object Newsletter {

        /**
         * The newsletter sign-up summary shown at a cell location.
         */
        class Event(private val location: Tracker.CellLocation) : GAEvent() {
            override fun category() = "Newsletter"
            override fun action() = "Summary"
            override fun label() = location.name.lowercase()
        }
    }
}
