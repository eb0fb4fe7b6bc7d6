package com.daltavel.inkstone.tracker.event

import com.daltavel.inkstone.tracker.GAEvent

/**
 * A social button clicked, labelled with the link it opens.
 */
class SocialLinkClickEvent(private val link: String) : GAEvent() {
    override fun category() = "Social Link"
    override fun action() = "Click"
    override fun label() = link
}
