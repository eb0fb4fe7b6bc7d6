/*
 * Groups side-menu events; the section event reports the chosen section string unchanged as its
 * label.
 */
package com.daltavel.inkstone.tracker

object TrackEvent {

    object SideMenu {

        class SectionTrackingEvent(private val section: String) : GAEvent() {
            override fun category() = "Side Menu"
            override fun action() = "Section"
            override fun label() = section
        }
    }
}
