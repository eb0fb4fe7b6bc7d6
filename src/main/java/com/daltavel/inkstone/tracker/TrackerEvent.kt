package com.daltavel.inkstone.tracker

import com.daltavel.inkstone.tracker.event.SocialPlatform

sealed class TrackerEvent : GAEvent() {

    /**
     * One more article of an issue read: the value is how many of its articles have been read.
     */
    class CompletionProgress(private val count: Int, private val article: String?) : TrackerEvent() {
        override fun category() = "Completion Progress"
        override fun action() = "Article Read"
        override fun label() = article
        override fun value() = count.toLong()
    }

    class SocialLinkClick(private val platform: SocialPlatform) : TrackerEvent() {
        override fun category() = "Social Link"
        override fun action() = "Click"
        override fun label() = platform.name.lowercase()
    }
}
