/*
 * Runs when a video cell detaches. Unless the item is muted, it shows the play button and
 * thumbnail, pauses playback and stores the player's position on the item for a later attach or
 * play to seek back to.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import timber.log.Timber

internal class VideoDetachAction(
        private val cellItem: CellItem,
        private val playButton: Button,
        private val playerThumbnail: SimpleDraweeView,
        private val playerView: SimpleExoPlayerView) : () -> Unit {
    override fun invoke() {
        Timber.d("video cell detached from window")
        if (!(cellItem as InlineVideoView).isMuted) {
            playButton.visibility = View.VISIBLE
            playerThumbnail.visibility = View.VISIBLE
            // With no player attached, the UI still resets but no position is saved.
            playerView.player?.let { player ->
                player.playWhenReady = false
                cellItem.currentPosition = player.currentPosition
            }
        }
    }
}
