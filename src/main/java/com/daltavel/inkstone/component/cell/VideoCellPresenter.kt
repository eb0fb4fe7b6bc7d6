/*
 * Binds inline video cells: for each bind it looks up the cell's views, creates an ExoPlayer only
 * when the player view has none, and builds a cached media source for the item's video URL.
 * Attach, detach and recycle callbacks, plus the play-button, reset and action subscriptions, all
 * capture that bind's views. moveToDialog and moveToLayout move the player view between the cell
 * and a full-screen dialog, and the item's isMuted flag records which of the two holds it.
 * playerView is shared state that marks the single active player.
 */
package com.daltavel.inkstone.component.cell

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.cache2.CachedDataSourceFactory
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.config.CacheConfig
import com.daltavel.inkstone.config.VidlyUrls
import io.reactivex.rxkotlin.addTo

class VideoCellPresenter(layoutResId: Int,
                         brId: Int?,
                         viewType: Int) : BaseCellRenderer(layoutResId, brId, viewType) {

    /**
     * Set by VideoActionConsumer on PlayVideo; the previously held view is paused first.
     */
    var playerView: SimpleExoPlayerView? = null

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)

        // Non-video items get only the base binding.
        if (itemIO !is InlineVideoView) {
            return
        }

        val binding: View = holder.binding.root
        val view = (itemIO as InlineVideoView)
        val videoUrl = VidlyUrls.buildVideoUrl(view.videoId)
        val playerView = binding.findViewById<SimpleExoPlayerView>(R.id.item_video_cell_player_view)
        val playerThumbnail = binding.findViewById<SimpleDraweeView>(R.id.item_video_cell_image)
        val loadingIndicator = binding.findViewById<ProgressBar>(R.id.item_video_cell_player_loading)
        val playButton = binding.findViewById<Button>(R.id.item_video_cell_play_button)
        val playerViewHolder = binding.findViewById<FrameLayout>(R.id.item_video_cell_player_view_holder)

        // A new dialog is built on every bind and is shared by the back-press and orientation
        // handlers.
        val fullscreenDialog = FullscreenPlayerDialog(this, itemIO, playerViewHolder, playerView, playerView.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val bandwidthMeter = DefaultBandwidthMeter()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        // The track selector is used only when a new player is created below.
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)

        // An existing player is reused across binds; after ReleaseVideo nulls it, a new one is
        // created here.
        if (playerView.player == null) {
            val loadControl = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE * 1)
            // Per ExoPlayer's constructor, the CacheConfig timeouts are passed as the min and max
            // buffer durations in ms, and playback needs 2500 ms buffered to start and 5000 ms to
            // resume after a rebuffer.
            val defaultLoadControl = DefaultLoadControl(loadControl, CacheConfig.requestTimeoutMillis, CacheConfig.idleTimeoutMillis, 2500, 5000)
            val newPlayer = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(playerView.context), trackSelector, defaultLoadControl)

            // The listener is added only when a player is created, so each player gets exactly
            // one.
            newPlayer.addListener(VideoPlayerListener(this, itemIO, loadingIndicator, playButton, playerView, playerThumbnail, fullscreenDialog, playerViewHolder))

            playerView.player = newPlayer
        }
        playerView.useController = true
        val initialUrl = Uri.parse(videoUrl)
        // The !! throws if the item has no content manager delegate.
        val mediaDataSourceFactory = CachedDataSourceFactory(playerView.context, itemIO.getContentManagerDelegate()!!)
        val extractorsFactory = DefaultExtractorsFactory()
        // The source is not prepared here; it is handed to the attach callback and the play
        // consumer.
        val mediaSource = ExtractorMediaSource(initialUrl, mediaDataSourceFactory, extractorsFactory, null, null)

        // These callbacks and the subscriptions below capture this bind's views and media source.
        // The subscriptions are added to the holder's disposeBag.
        holder.bindCallback = VideoAttachAction(playerView, itemIO, playerThumbnail, mediaSource)
        holder.attachCallback = VideoDetachAction(itemIO, playButton, playerThumbnail, playerView)
        holder.recycleCallback = VideoRecycleAction(playButton, playerThumbnail, playerView, itemIO)

        playButton.clicks().subscribe(VideoPlayConsumer(this, playerThumbnail, playerView, itemIO, mediaSource, playButton))
                .addTo(holder.disposeBag)

        itemIO.resetEvents.subscribe(VideoResetConsumer(playerView, playButton, playerThumbnail, loadingIndicator))
                .addTo(holder.disposeBag)

        itemIO.actionEvents.subscribe(VideoActionConsumer(this, playerView, playButton, itemIO, loadingIndicator, playerThumbnail, fullscreenDialog, playerViewHolder))
                .addTo(holder.disposeBag)
    }

    /**
     * Moves the player into the full-screen dialog; the view is detached first because a view can
     * have only one parent.
     */
    internal fun moveToDialog(fullscreenDialog: Dialog, playerView: SimpleExoPlayerView, itemIO: InlineVideoView) {
        (playerView.parent as? ViewGroup)?.removeView(playerView)

        fullscreenDialog.addContentView(playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // isMuted true is what back-press and orientation handling read as being in full screen.
        itemIO.isMuted = true

        playerView.hideController()

        fullscreenDialog.show()
    }

    /**
     * Reverses moveToDialog: the player goes back into the cell holder, isMuted is cleared, the
     * activity is forced to portrait and the dialog is dismissed.
     */
    internal fun moveToLayout(fullscreenDialog: Dialog, playerViewHolder: FrameLayout,
                              playerView: SimpleExoPlayerView, itemIO: InlineVideoView) {
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        playerViewHolder.addView(playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        itemIO.isMuted = false
        (playerView.context as? AppCompatActivity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playerView.hideController()

        fullscreenDialog.dismiss()
    }
}
