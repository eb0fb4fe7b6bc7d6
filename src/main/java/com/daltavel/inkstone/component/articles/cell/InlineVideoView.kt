/*
 * Contract for an inline video cell, combining list-cell identity and the video id and title with
 * Rx streams for button, action, reset and playing-state events, plus mutable playback state and
 * tracking hooks. InlineVideo implements it.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.cache.ContentCache
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface InlineVideoView : CellItem, VideoInfo {
    fun topEvents(): Observable<InlineVideoView>
    val actionEvents: Observable<VideoAction>
    /**
     * Returns the relay itself, so callers can both read the current value and push new playing
     * states.
     */
    fun isPlaying(): BehaviorRelay<Boolean>
    val resetEvents: Observable<Unit>
    var isVisible: Boolean
    val isPendingPause: Boolean
    var isMuted: Boolean
    val videoType: String?
    val trackingTitle: String

    /**
     * Read-only here; InlineVideo raises it through updatePlaybackPosition.
     */
    val maxPosition: Long
    var currentPosition: Long
    fun setPlayedByUser(played: Boolean)
    fun setSeekedAtStart(seeked: Boolean)
    fun setPlaybackPosition(position: Long)
    fun startPlaybackTracking(analytics: () -> Unit)
    fun stopPlaybackTracking()
    fun onVideoAction(action: VideoAction)
    fun emitResetAction()
    fun updatePlaybackPosition(position: Long)
    val videoIconUrl: String?
    val aspectTag: String
    val displayHeight: Int
    val playingPairs: Observable<Pair<CellItem, Boolean>>
    fun onDetach()
    fun onPageDismiss()
    fun getContentManagerDelegate(): ContentCache?
    fun togglePlayback()
}
