package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import timber.log.Timber

internal class VideoRecycleAction(
        private val playButton: Button,
        private val playerThumbnail: SimpleDraweeView,
        private val playerView: SimpleExoPlayerView,
        private val cellItem: CellItem) : () -> Unit {
    /**
     * Returns the cell to its never-played state.
     */
    override fun invoke() {
        Timber.d("video cell recycled")
        playButton.visibility = View.VISIBLE
        playerThumbnail.visibility = View.VISIBLE
        playerView.visibility = View.INVISIBLE
        // Released before the reference is dropped, then nulled so the recycled view holds no
        // player.
        // A player released while it plays leaves the item's position tracker without a player: tracking stops.
        if (playerView.player?.playWhenReady == true) (cellItem as InlineVideoView).stopPlaybackTracking()
        playerView.player?.release()
        playerView.player = null
        (cellItem as InlineVideoView).isVisible = true
        cellItem.isMuted = false
        cellItem.currentPosition = 0
    }
}
