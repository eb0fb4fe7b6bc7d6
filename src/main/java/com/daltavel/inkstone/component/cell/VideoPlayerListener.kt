/*
 * Reacts to ExoPlayer state changes for an inline video cell. It keeps the thumbnail, loading
 * indicator, play button and player view in step with the player, and feeds playback state into
 * the InlineVideoView item. READY starts position tracking through a PlaybackTracker built on this
 * listener, BUFFERING stops it, and ENDED rewinds to the start and shows the thumbnail again. The
 * fields are internal so PlaybackTracker can read item and playerView, and item is cast to
 * InlineVideoView on every state change.
 */
package com.daltavel.inkstone.component.cell

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView

class VideoPlayerListener internal constructor(internal val host: VideoCellPresenter,
                                               internal val item: CellItem,
                                               internal val loadingIndicator: ProgressBar,
                                               internal val playBtn: Button,
                                               internal val playerView: SimpleExoPlayerView,
                                               internal val playerThumbnail: SimpleDraweeView,
                                               internal val fullscreenDialog: Dialog,
                                               internal val playerViewHolder: FrameLayout) : Player.EventListener {

    /**
     * Repeat mode changes are ignored.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}

    /**
     * isPlaying receives true only when playback is requested and the player is ready. For
     * example, playWhenReady true while BUFFERING sends false.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        (item as InlineVideoView).isPlaying().accept(playWhenReady && playbackState == Player.STATE_READY)
        when (playbackState) {
            // Each time READY is reached, the item gets the duration through setPlaybackPosition,
            // a new PlaybackTracker is passed to startPlaybackTracking, and the current position
            // is recorded.
            Player.STATE_READY -> {
                timber.log.Timber.d("[Tracker-Info] Player.STATE_READY, Video Duration: ${playerView.player.duration}")
                playerThumbnail.visibility = View.INVISIBLE

                (item as InlineVideoView).setPlaybackPosition(playerView.player.duration)
                (item as InlineVideoView).startPlaybackTracking(PlaybackTracker(this))

                (item as InlineVideoView).updatePlaybackPosition(playerView.player.currentPosition)
                loadingIndicator.visibility = View.GONE
                playerView.visibility = View.VISIBLE

                // While the play button is shown, the controller is hidden so its controls do not
                // appear alongside the button.
                if (playBtn.visibility == View.VISIBLE) {
                    playerView.hideController()
                }

                // If the item is flagged isPendingPause, onPageDismiss is called as soon as the
                // player becomes ready.
                if ((item as InlineVideoView).isPendingPause) {
                    (item as InlineVideoView).onPageDismiss()
                }
            }
            // ENDED resets both the item's position and the player to 0 and clears playWhenReady,
            // so the next play starts from the beginning without playing on its own.
            Player.STATE_ENDED -> {
                playBtn.visibility = View.VISIBLE

                (item as InlineVideoView).currentPosition = 0
                (item as InlineVideoView).setSeekedAtStart(true)
                playerView.player.seekTo(0)
                playerThumbnail.visibility = View.VISIBLE
                playerView.visibility = View.INVISIBLE
                playerView.player.playWhenReady = false
                playerView.hideController()

                // Only muted items are passed to host.moveToLayout with the fullscreen dialog and
                // the inline holder once playback ends.
                if ((item as InlineVideoView).isMuted) {
                    host.moveToLayout(fullscreenDialog, playerViewHolder, playerView, (item as InlineVideoView))
                }
            }
            // Tracking stops during buffering and restarts with the next READY.
            Player.STATE_BUFFERING -> {
                (item as InlineVideoView).stopPlaybackTracking()
                // The spinner appears only while the play button is hidden.
                if (playBtn.visibility != View.VISIBLE) {
                    loadingIndicator.visibility = View.VISIBLE
                }
                // When the player view is already showing, the thumbnail stays hidden during
                // rebuffering.
                if (playerView.visibility == View.VISIBLE) {
                    playerThumbnail.visibility = View.INVISIBLE
                }
            }
            // IDLE only shows the spinner and changes nothing else.
            Player.STATE_IDLE -> loadingIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * The remaining callbacks have empty bodies.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onPlayerError(error: ExoPlaybackException?) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onPositionDiscontinuity() {}
}
