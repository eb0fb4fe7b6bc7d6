/*
 * Starts playback in this cell and makes its view the one held in holder.playerView. The view held
 * there before is paused and its video surface hidden first. The item's saved state then decides
 * how the media is prepared, and the item is marked as played by the user.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import io.reactivex.functions.Consumer

internal class VideoPlayConsumer(
        private val holder: VideoCellPresenter,
        private val playerThumbnail: SimpleDraweeView,
        private val playerView: SimpleExoPlayerView,
        private val cellItem: CellItem,
        private val mediaSource: MediaSource,
        private val playButton: Button) : Consumer<Unit> {
    override fun accept(result: Unit) {
        holder.playerView?.player?.playWhenReady = false
        holder.playerView?.videoSurfaceView?.visibility = View.GONE
        playerThumbnail.visibility = View.VISIBLE

        holder.playerView = playerView
        playerView.visibility = View.VISIBLE

        playerThumbnail.visibility = View.INVISIBLE

        // Position 0 prepares from scratch with position and state reset. A saved position such as
        // 8000 ms with isVisible set is prepared and seeked there. Otherwise the already prepared
        // player simply resumes.
        if ((cellItem as InlineVideoView).currentPosition == 0L) {
            playerView.player.prepare(mediaSource, true, true)
        } else if (cellItem.isVisible) {
            playerView.player.prepare(mediaSource)
            playerView.player.seekTo(cellItem.currentPosition)
        }

        playerView.player.playWhenReady = true
        playButton.visibility = View.GONE
        cellItem.isVisible = false
        cellItem.setPlayedByUser(true)
    }
}
