/*
 * Applies video actions from an inline video item to its cell's player. Play makes this player the
 * presenter's single active one; pause stops it and restores the play button; release frees the
 * player; orientation changes move the player between the cell and the full-screen dialog.
 */
package com.daltavel.inkstone.component.cell

import android.app.Dialog
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.articles.cell.VideoAction
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class VideoActionConsumer(private val videoCell: VideoCellPresenter,
                                   private val playerView: SimpleExoPlayerView,
                                   private val playButton: Button,
                                   private val itemIO: CellItem,
                                   private val loadingIndicator: ProgressBar,
                                   private val playerThumbnail: SimpleDraweeView,
                                   private val fullscreenDialog: Dialog,
                                   private val playerViewHolder: FrameLayout) : Consumer<VideoAction> {
    override fun accept(actionEvent: VideoAction) {
        when (actionEvent) {
            is VideoAction.PlayVideo -> {
                // Pauses and hides the previously active player, so only one cell plays at a time,
                // before recording this one.
                videoCell.playerView?.player?.playWhenReady = false
                videoCell.playerView?.videoSurfaceView?.visibility = View.GONE
                videoCell.playerView = playerView
                playerView.videoSurfaceView.visibility = View.VISIBLE
            }
            is VideoAction.PauseVideo -> {
                playerView.player.playWhenReady = false
                playButton.visibility = View.VISIBLE
                playerView.hideController()
                (itemIO as InlineVideoView).stopPlaybackTracking()
                (itemIO as InlineVideoView).updatePlaybackPosition(playerView.player.currentPosition);
                loadingIndicator.visibility = View.GONE
                // The thumbnail stays hidden while the item still reports that it is playing.
                val shouldHideThumbnail = (itemIO as InlineVideoView).isPlaying().value
                if (shouldHideThumbnail) {
                    playerThumbnail.visibility = View.INVISIBLE
                } else {
                    playerThumbnail.visibility = View.VISIBLE
                }
            }
            is VideoAction.ReleaseVideo -> {
                // Releasing and nulling the player makes bindViewHolder build a fresh one on the
                // next bind.
                playerView.player?.release()
                playerView.player = null
                (itemIO as InlineVideoView).isVisible = true
                (itemIO as InlineVideoView).currentPosition = 0
                (itemIO as InlineVideoView).setPlaybackPosition(-1);
                (itemIO as InlineVideoView).stopPlaybackTracking()
                Timber.d("VideoAction.ReleaseVideo")
            }
            is VideoAction.OrientationChanged -> {
                // Landscape while playing and not already full screen moves the player into the
                // dialog; the return skips the portrait check.
                if (actionEvent.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val isPlaying = (itemIO as InlineVideoView).isPlaying().value
                    if (isPlaying && !(itemIO as InlineVideoView).isMuted) {
                        videoCell.moveToDialog(fullscreenDialog, playerView, itemIO)
                        return
                    }
                }
                // Portrait while the player is in the dialog (isMuted true) brings it back into
                // the cell.
                if (actionEvent.orientation == Configuration.ORIENTATION_PORTRAIT && (itemIO as InlineVideoView).isMuted) {
                    videoCell.moveToLayout(fullscreenDialog, playerViewHolder, playerView, itemIO)
                }
            }
        }
    }
}
