/*
 * Reports a submitted newsletter email, labelled with its Tracker.CellLocation's enum name in
 * lower case.
 */
package com.daltavel.inkstone.tracker.events

import com.daltavel.inkstone.tracker.GAEvent
import com.daltavel.inkstone.tracker.Tracker

object NewsletterEvent {

    class EmailSubmitted(private val location: Tracker.CellLocation) : GAEvent() {
        override fun category() = "Newsletter"
        override fun action() = "Email Submitted"
        override fun label() = location.name.lowercase()
    }
}
