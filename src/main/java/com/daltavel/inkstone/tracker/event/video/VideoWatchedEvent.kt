/*
 * Reports a watched video; the label is its title, or its id when the title is null.
 */
package com.daltavel.inkstone.tracker.event.video

import com.daltavel.inkstone.tracker.GAEvent

class VideoWatchedEvent(private val title: String?, private val id: String?) : GAEvent.VideoEvent() {
    override fun category() = "Video"
    override fun action() = "Watched"
    override fun label() = title ?: id
}
