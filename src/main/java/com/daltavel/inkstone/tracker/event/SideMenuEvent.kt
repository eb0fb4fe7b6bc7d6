/*
 * Analytics event for the side menu: picking an issue date sends that date as the label, formatted
 * by toSimpleFormattedString.
 */
package com.daltavel.inkstone.tracker.event

import com.daltavel.inkstone.tracker.GAEvent
import com.daltavel.inkstone.util.toSimpleFormattedString
import java.util.Date

object SideMenuEvent {

    class IssueDateSelected(private val date: Date) : GAEvent() {
        override fun category() = "Side Menu"
        override fun action() = "Issue Date"
        override fun label() = date.toSimpleFormattedString()
    }
}
