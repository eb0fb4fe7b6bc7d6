/*
 * Plays one video from a URL in the intent extras through ExoPlayer, reading data via
 * CachedDataSourceFactory backed by the content manager's cache. Once a second it records the
 * furthest playback position reached. On destroy, that maximum, topped up with the final position,
 * becomes analytics events: watched, a 3-second mark, and each completed 10% step. The player is
 * released after that. Playback pauses in onPause and onStop and resumes in onStart and onResume,
 * while buffering and ready states toggle the loading spinner.
 */
package com.daltavel.inkstone.view.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.CacheConfig
import com.daltavel.inkstone.cache2.CachedDataSourceFactory
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.tracker.event.video.VideoProgressEvent
import com.daltavel.inkstone.tracker.event.video.VideoWatchedEvent
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.core.Logger

/**
 * Uses BaseActivity's default layout id of 0, so onCreate here sets the layout itself before
 * initPlayer looks up views.
 */
class VideoPlayerActivity : BaseActivity(), Player.EventListener, CacheDataSource.EventListener {

    private lateinit var simpleExoPlayerView: SimpleExoPlayerView
    /**
     * Stays null until initPlayer runs, and every use goes through a safe call.
     */
    internal var player: SimpleExoPlayer? = null
    private lateinit var loadingIndicator: ProgressBar

    /**
     * Largest playback position seen so far, in milliseconds. The one-second poll writes it, and
     * onDestroy tops it up.
     */
    internal var maxPosition: Long = 0

    private var videoId: String? = null

    private var videoTitle: String? = null

    @Inject
    lateinit var contentManager: ContentManager

    val disposable = CompositeDisposable()

    /**
     * Injects contentManager at construction, so it is set before initPlayer reads its
     * contentCacheManager.
     */
    init {
        applicationComponent.inject(this)
    }

    private fun initPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        // Allocations are trimmed on reset and handed out in 64 KiB segments.
        val allocator = DefaultAllocator(true, 65536)
        val minBufferMillis = CacheConfig.requestTimeoutMillis
        val maxBufferMillis = CacheConfig.idleTimeoutMillis
        // The minimum and maximum buffer sizes come from the CacheConfig timeouts. Playback starts
        // once 2500 ms is buffered, or 5000 ms after a rebuffer.
        val loadControl = DefaultLoadControl(allocator, minBufferMillis, maxBufferMillis, 2500, 5000)
        val renderersFactory = DefaultRenderersFactory(this)

        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl)
        // Depends on the layout set in onCreate; these lookups must run after setContentView.
        simpleExoPlayerView = findViewById<View>(R.id.video_view) as SimpleExoPlayerView
        loadingIndicator = findViewById<View>(R.id.video_progress) as ProgressBar

        simpleExoPlayerView.useController = true
        simpleExoPlayerView.requestFocus()
        simpleExoPlayerView.player = player

        val videoLink = Uri.parse(intent.getStringExtra(ActivityExtras.videoUrlKey))
        // Title and id may be null. onDestroy skips all tracking without an id and passes the
        // title through as is.
        videoTitle = intent.getStringExtra(ActivityExtras.videoTitleKey)
        videoId = intent.getStringExtra(ActivityExtras.videoIdKey)

        val cacheManager = contentManager.contentCacheManager
        val dataSourceFactory = CachedDataSourceFactory(this, cacheManager)
        val extractorsFactory = DefaultExtractorsFactory()
        // The nulls are the optional event handler and listener, so load errors reach only the
        // player's own listener.
        val videoSource = ExtractorMediaSource(videoLink, dataSourceFactory, extractorsFactory, null, null)

        player?.prepare(videoSource)
        player?.addListener(this)
        player?.playWhenReady = true

        // track playback seek progress
        disposable.clear()
        // On the main thread, the poll reads the position each second, or 0 without a player. scan
        // keeps a running maximum seeded with 0. For example, positions 4000, 9000, 2000 after a
        // seek back emit 0, 4000, 9000, 9000, so rewinding never lowers maxPosition. The stream
        // ends at DESTROY.
        disposable += (Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .map { player?.currentPosition ?: 0L }
                .scan(0.toLong()) { max, position -> maxOf(max, position) }
                .subscribe { maxPosition = it })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initPlayer, whose findViewById calls need this layout.
        setContentView(R.layout.activity_video_player)
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()

        // retrieve the maximum position before player release
        val position = player?.currentPosition ?: 0
        if (position > maxPosition) {
            maxPosition = position
        }

        val title = videoTitle
        val id = videoId
        val duration = player?.duration ?: 0
        // Nothing is tracked without an id or without a positive duration, which excludes an
        // unknown duration.
        if (null != id && duration > 0) {
            // Integer percent reached. For example, maxPosition 47000 with duration 120000 gives
            // 4700000 / 120000 = 39.
            val percent = maxPosition * 100 / duration

            if (maxPosition > 0) {
                app.analyticsTracker.gaTrackEvent(VideoWatchedEvent(title, id))
            }

            // Integer division, so this fires once at least 3000 ms was reached.
            if (maxPosition / 1000 >= 3) {
                app.analyticsTracker.gaTrackEvent(VideoProgressEvent(title, id, 3, "s"))
            }
            Logger.log("[Tracker-Info] Video Max. Position: $maxPosition, Duration: $duration")
            // One event per completed tenth. With percent 39 the range is 1..3, sending 10, 20 and
            // 30 percent. Below 10 the range is empty, and nothing is sent.
            for (index in 1..(percent/10)) {
                app.analyticsTracker.gaTrackEvent(VideoProgressEvent(title, id, index * 10, "%"))
            }
        }

        // Released only after position and duration have been read above, since those reads need
        // the live player.
        player?.release()
        disposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        this.player?.playWhenReady = false
        // On API 27 and later, pausing also sets the requested orientation to sensor portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback whenever the screen returns to the foreground.
        this.player?.playWhenReady = true
    }

    override fun onStart() {
        super.onStart()
        player?.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        player?.playWhenReady = false
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        // Do nothing
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        // Do nothing
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Do nothing
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Do nothing
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        // Do nothing
    }

    /**
     * Buffering shows the spinner and ready hides it; the ended state shows the controls. Idle
     * leaves the spinner unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                loadingIndicator.visibility = View.VISIBLE
            }

            Player.STATE_ENDED -> {
                simpleExoPlayerView.showController()
            }

            Player.STATE_READY -> {
                loadingIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Logging only, for checking the position and duration values the tracker relies on.
     */
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?) {
        Logger.log("[VideoTracker] current position: ${player?.currentPosition}")
        Logger.log("[VideoTracker] duration: ${player?.duration}")
    }

    override fun onPositionDiscontinuity() {
        // Do nothing
    }

    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        // Do nothing
    }
}
