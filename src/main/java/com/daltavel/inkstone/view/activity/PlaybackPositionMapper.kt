/*
 * Ignores the incoming Long and returns the activity player's current position, or 0 without a
 * player.
 */
package com.daltavel.inkstone.view.activity

import io.reactivex.functions.Function

class PlaybackPositionMapper(private val activity: VideoPlayerActivity) : Function<Long, Long> {
    override fun apply(t: Long) = activity.player?.currentPosition ?: 0L
}
