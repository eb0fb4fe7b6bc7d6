/*
 * Returns a video cell to its pre-play look when triggered. The player seeks back to 0, the play
 * button and thumbnail reappear, and the player view, its controls and the loading indicator are
 * hidden.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import io.reactivex.functions.Consumer

internal class VideoResetConsumer(
        private val playerView: SimpleExoPlayerView,
        private val playButton: Button,
        private val playerThumbnail: SimpleDraweeView,
        private val loadingIndicator: ProgressBar) : Consumer<Unit> {
    override fun accept(result: Unit) {
        playerView.player.seekTo(0)
        playButton.visibility = View.VISIBLE
        playerView.hideController()
        playerThumbnail.visibility = View.VISIBLE
        playerView.visibility = View.INVISIBLE
        loadingIndicator.visibility = View.GONE
    }
}
