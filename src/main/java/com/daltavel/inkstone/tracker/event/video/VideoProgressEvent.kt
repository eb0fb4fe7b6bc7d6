package com.daltavel.inkstone.tracker.event.video

import com.daltavel.inkstone.tracker.GAEvent

/**
 * How far a video was played: a value in the given unit ("s" or "%"), as "Progress 30%".
 */
class VideoProgressEvent(private val title: String?,
                         private val id: String?,
                         private val progress: Long,
                         private val unit: String) : GAEvent.VideoEvent() {
    override fun category() = "Video"
    override fun action() = "Progress $progress$unit"
    override fun label() = title ?: id
}
