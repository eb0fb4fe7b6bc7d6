/*
 * Click events for bonus-read articles and for videos. The video click is a VideoEvent, so it is
 * sent to the video tracker rather than the main one.
 */
package com.daltavel.inkstone.tracker.event

import com.daltavel.inkstone.tracker.GAEvent

object ClickEvent {

    class ArticleClick(private val id: String?) : GAEvent() {
        override fun category() = "Bonus Read"
        override fun action() = "Article Click"
        override fun label() = id
    }

    class VideoClick(private val channelId: String?, private val url: String) : GAEvent.VideoEvent() {
        override fun category() = "Video"
        override fun action() = "Click"
        /**
         * With channel "c1" and url "u" the label is "c1 : u"; with a null channel it is just "u".
         */
        override fun label() = channelId?.let { "$it : $url" } ?: url
    }
}
