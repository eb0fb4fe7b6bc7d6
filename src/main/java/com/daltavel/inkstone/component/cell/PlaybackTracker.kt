/*
 * Callback that pushes the player's current position into the host's InlineVideoView item when
 * invoked. It then logs the item's max and current positions next to the raw player position.
 */
package com.daltavel.inkstone.component.cell

import com.daltavel.inkstone.component.articles.cell.InlineVideoView

internal class PlaybackTracker(private val host: VideoPlayerListener) : () -> Unit {
    override fun invoke() {
        logPlaybackPosition()
    }

    fun logPlaybackPosition() {
        (host.item as InlineVideoView).updatePlaybackPosition(host.playerView.player.currentPosition)
        // Both values are read after updatePlaybackPosition, so the log shows the item's state
        // after that update.
        val maxPosition: Long = (host.item as InlineVideoView).maxPosition
        val currentPosition: Long = (host.item as InlineVideoView).currentPosition
        timber.log.Timber.d("[track-playback] maxPosition: $maxPosition, currentPosition: $currentPosition, player.currentPosition: ${host.playerView.player.currentPosition}")
    }

}
