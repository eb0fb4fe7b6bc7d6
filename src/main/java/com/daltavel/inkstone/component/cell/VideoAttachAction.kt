/*
 * Runs when a video cell attaches to the window. It hides the player controls and clears isMuted,
 * so the next VideoDetachAction saves the position, and it restores playback state only for items
 * flagged isVisible.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import timber.log.Timber

internal class VideoAttachAction(
        private val playerView: SimpleExoPlayerView,
        private val cellItem: CellItem,
        private val playerThumbnail: SimpleDraweeView,
        private val mediaSource: MediaSource) : () -> Unit {
    override fun invoke() {
        Timber.d("video cell attached to window")
        playerView.hideController()
        (cellItem as InlineVideoView).isMuted = false
        if (cellItem.isVisible) {
            // With a saved nonzero position, such as 12000 ms stored by VideoDetachAction, the
            // player is prepared and seeked there and isVisible is cleared. Position 0 just shows
            // the thumbnail.
            if (cellItem.currentPosition != 0L) {
                playerThumbnail.visibility = View.INVISIBLE
                playerView.visibility = View.VISIBLE
                playerView.player?.prepare(mediaSource)
                playerView.player?.seekTo(cellItem.currentPosition)
                cellItem.isVisible = false
            } else {
                playerThumbnail.visibility = View.VISIBLE
                playerView.visibility = View.INVISIBLE
            }
        }
    }
}
