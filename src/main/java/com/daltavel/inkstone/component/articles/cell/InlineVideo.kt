/*
 * Models one embedded video inside an article as a list cell, holding its playback state and
 * exposing Rx streams to the view layer. The view reports positions through updatePlaybackPosition
 * and setPlaybackPosition, drives the playing relay, and starts or stops a one-second tracking
 * timer. onPageDismiss turns the collected positions into analytics events and then clears all
 * playback state. Button, action and reset events go through separate relays so each kind can be
 * observed on its own, and the ContentManager is injected during construction.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.cache.ContentCache
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.config.VidlyUrls
import com.daltavel.inkstone.config.YouTubeThumbnails
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.tracker.event.video.VideoProgressEvent
import com.daltavel.inkstone.tracker.event.video.VideoWatchedEvent
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.minDeviceWidth
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.max

class InlineVideo(
    private val body: Body, override val videoType: String?, private val videoOrigin: String? = ContentIds.typeIdA
) : BaseDisposableCell(), InlineVideoView {

    private val buttonClicks: Observable<InlineVideoView> get() = videoButtonSubject

    private val playingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Each subscriber skips the value the BehaviorRelay replays on subscription, so it sees only
     * later changes, each paired with this cell.
     */
    override val playingPairs: Observable<Pair<CellItem, Boolean>> =
        isPlaying().skip(1).map { Pair(this as CellItem, it) }

    override val resetEvents: Observable<Unit>
        get() = videoResetSubject

    lateinit var contentManager: ContentManager

    override val actionEvents: PublishRelay<VideoAction>
        get() = videoActionSubject

    override var isVisible = true
    /**
     * Set by togglePlayback while playing and cleared by onPageDismiss.
     */
    override var isPendingPause = false
    override var currentPosition: Long = 0
    override var maxPosition: Long = 0

    /**
     * Stays -1 until setPlaybackPosition is called; onPageDismiss reads it through
     * playbackPosition as the duration and skips all tracking while it is not positive.
     */
    private var lastPosition: Long = -1

    override var isMuted = false

    override val title: String
        get() = body.title

    override val videoId: String?
        get() = body.videoId

    val playbackPosition: Long
        get() = lastPosition

    override fun setPlaybackPosition(position: Long) {
        lastPosition = position
    }

    private var playbackTimer: Disposable? = null

    override fun itemId() = contentHash()

    override fun viewType(): Int = videoTypeTint

    /**
     * Also used as itemId, so any change to the body, type or origin gives the cell a new id.
     */
    override fun contentHash() = Objects.hash(videoTypeTint, stableId(), body, videoType, videoOrigin)

    private val videoTypeTint: Int
        get() = when(videoType) {
            HtmlTagNames.vidlyEmbed -> ItemTypes.videoPlaceholderType
            HtmlTagNames.youtubeEmbed -> ItemTypes.loadStateType
            else -> ItemTypes.videoPlaceholderType
        }

    private val widthPx: Float
        get() {
            return try {
                val styles = body.attribute
                styles?.width?.replace("px", "")?.toFloat()
                styles?.height?.replace("px", "")?.toFloat() ?: LayoutDimens.cardHeight.toFloat()
            } catch (ex: Exception) {
                LayoutDimens.cardHeight.toFloat()
            }
        }

    private val heightPx: Float
        get() {
            return try {
                val styles = body.attribute
                styles?.height?.replace("px", "")?.toFloat()
                styles?.width?.replace("px", "")?.toFloat() ?: LayoutDimens.maxCardWidth.toFloat()
            } catch (ex: Exception) {
                LayoutDimens.maxCardWidth.toFloat()
            }
        }

    /**
     * Builds a ratio string of the form "H,a:b" from heightPx and widthPx, each truncated to a
     * whole number.
     */
    override val aspectTag: String
        get() = "H," + heightPx.toInt() + ":" + widthPx.toInt()

    override fun isPlaying(): BehaviorRelay<Boolean> {
        return playingRelay
    }

    override val displayHeight: Int
        get() {
            val pxHeight = heightPx
            // A height up to cardWidth is converted with dpToPx; a height above it is replaced by
            // the device's minimum width.
            return if (pxHeight <= LayoutDimens.cardWidth) {
                pxHeight.dpToPx()
            } else {
                minDeviceWidth().toInt()
            }
        }

    /**
     * onPageDismiss sends the watched and percentage events only while this is true.
     */
    var isPlayedByUser = false
        private set
    var isSeekedAtStart = false
        private set
    private val videoButtonSubject = PublishRelay.create<InlineVideoView>()
    private val videoActionSubject = PublishRelay.create<VideoAction>()
    private val videoResetSubject = PublishRelay.create<Unit>()

    override fun topEvents(): Observable<InlineVideoView> {
        return buttonClicks
    }

    override fun togglePlayback() {
        // While playing, this only marks a pause as pending; when not playing, it runs the whole
        // dismiss path, which sends tracking and resets state.
        if (isPlaying().value) {
            isPendingPause = true
        } else {
            onPageDismiss()
        }
    }

    override fun onPageDismiss() {
        val title = this.title
        val videoId = this.videoId
        val duration = this.playbackPosition
        timber.log.Timber.d("[Tracker-Info] Video(Inline, onPageDismiss) title: $title, id: $videoId, duration: $duration")
        if (duration > 0 && videoId != null) {
            // Counts ten-percent steps reached using integer math, e.g. maxPosition 45000 with
            // duration 60000 gives 4500000 / 60000 = 75, then 7; a seek at start forces 10.
            val currentPausedPosition = if (isSeekedAtStart) 10L else maxPosition * 100L / duration / 10L
            // A single progress event with value 3 and unit "s" is sent once currentPosition is
            // 3000 or more.
            if (currentPosition >= 3000) {
                app().tracker.gaTrackEvent(VideoProgressEvent(title, videoId, 3L, "s"))
            }
            timber.log.Timber.d("[Tracker-Info] Video(Inline, onPageDismiss) isPlayedByUser: $isPlayedByUser, maxPosition: $maxPosition, currentPausedPosition: $currentPausedPosition")
            if (isPlayedByUser) {
                app().tracker.gaTrackEvent(VideoWatchedEvent(title, videoId))
                // Sends one event per step, 10, 20 and so on up to the step count; a count of 0
                // makes the range empty.
                for (i in 1..currentPausedPosition) {
                    app().tracker.gaTrackEvent(VideoProgressEvent(title, videoId, i * 10L, "%"))
                }
            }
        }
        // Runs whether or not any event was sent, so every dismiss clears the flags, positions and
        // timer; lastPosition is left as it was.
        isPendingPause = false
        resetState()
        stopPlaybackTracking()
    }

    override val trackingTitle: String
        get() = when(videoType) {
            HtmlTagNames.vidlyEmbed -> VidlyUrls.buildPosterUrl(videoId)
            HtmlTagNames.youtubeEmbed -> YouTubeThumbnails.getMediumThumbnailUrl(videoId)
            else -> LayoutDimens.emptyViewTag
        } ?: LayoutDimens.emptyViewTag

    override fun stopPlaybackTracking() {
        // The field keeps the disposed timer, so a repeat call disposes it again and logs END
        // again.
        playbackTimer?.also {
            it.dispose()
            timber.log.Timber.d("[track-playback] Playback Tracking - END")
        }
    }

    /**
     * Clears the flags and positions and notifies resetEvents subscribers; isMuted, isVisible and
     * lastPosition are not touched.
     */
    fun resetState() {
        setSeekedAtStart(false)
        setPlayedByUser(false)
        maxPosition = 0L
        currentPosition = 0L
        this.videoResetSubject.accept()
    }

    /**
     * contentManager is lateinit and is filled by the injection in init.
     */
    override fun getContentManagerDelegate(): ContentCache? {
        return contentManager.contentCacheManager
    }

    override fun onVideoAction(action: VideoAction) {
        // Releasing also makes the cell visible again and zeroes currentPosition; every action,
        // this one included, is then forwarded to actionEvents.
        if (action == VideoAction.ReleaseVideo) {
            isVisible = true
            currentPosition = 0L
        }
        videoActionSubject.accept(action)
    }

    override fun startPlaybackTracking(analytics: () -> Unit) {
        // Disposes any earlier timer first so only one interval calls analytics;
        // Observable.interval ticks on RxJava's computation scheduler, so analytics runs off the
        // main thread.
        if (isPlaying().value) {
            playbackTimer?.dispose()
            playbackTimer = progressInterval.subscribe { analytics() }
            timber.log.Timber.d("[track-playback] Playback Tracking - STARTED")
        } else {
            stopPlaybackTracking()
        }
    }

    override fun setPlayedByUser(played: Boolean) {
        isPlayedByUser = played
    }

    override fun setSeekedAtStart(seeked: Boolean) {
        isSeekedAtStart = seeked
    }

    /**
     * Emits this cell on the stream that topEvents returns.
     */
    override fun emitResetAction() {
        videoButtonSubject.accept(this)
    }

    override fun updatePlaybackPosition(position: Long) {
        timber.log.Timber.d("[track-playback][updatePlaybackPosition] currentPosition: $currentPosition, lastPosition: $position")
        // maxPosition keeps the furthest position reached, e.g. 5000 followed by a seek back to
        // 2000 leaves max 5000 and current 2000.
        maxPosition = max(maxPosition, position)
        currentPosition = position
        timber.log.Timber.d("[track-playback][updatePlaybackPosition] maxPosition: $maxPosition, currentPosition: $currentPosition")
    }

    override val videoIconUrl: String?
        get() = when(videoType) {
            HtmlTagNames.vidlyEmbed -> VidlyUrls.buildPosterUrl(videoId)
            HtmlTagNames.youtubeEmbed -> YouTubeThumbnails.getMaxResThumbnailUrl(videoId)
            else -> LayoutDimens.emptyViewTag
        }

    override fun onDetach() {

    }

    /**
     * Each subscription gets its own timer, whose first tick comes one second after subscribing.
     */
    private val progressInterval: Observable<Long> = Observable.interval(1, TimeUnit.SECONDS)

    init {
        // Fills the lateinit contentManager before getContentManagerDelegate can be reached.
        applicationComponent().inject(this)
    }
}
