/*
 * Handles a video cell event: when autoplay is set it pauses every other inline video, then it
 * works out whether any inline video still plays and sets the activity's orientation from that.
 */
package com.daltavel.inkstone.view.fragment

import android.content.pm.ActivityInfo
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.cell.VideoAction
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import io.reactivex.functions.Consumer

internal class PlaybackOrientationConsumer(private val fragment: NodeContentFragment) : Consumer<Pair<CellItem, Boolean>> {

    override fun accept(it: Pair<CellItem, Boolean>) {
        val (cellItem, autoPlay) = it
        // The flag is cleared first so that it ends up true only if some inline video reports
        // playing during this pass.
        fragment._hasVideoPlaying = false
        // pauses the other videos when one starts playing and records whether any video still plays
        fragment.viewModel.cellItems
            .filter { it is InlineVideoView }
            .map { it as InlineVideoView }
            .forEach { x ->
                if (autoPlay && x != cellItem) {
                    x.onVideoAction(VideoAction.PauseVideo)
                }
                if (x.isPlaying().value) {
                    fragment._hasVideoPlaying = true
                }
            }
        // Example: with videos A and B, where A triggers autoplay, B is paused; if A reports
        // playing the screen turns full sensor, otherwise it locks to portrait unless A is muted.
        // Nothing is set when there is no activity.
        fragment.lifecycleActivity?.requestedOrientation =
            if (fragment._hasVideoPlaying || (cellItem as? InlineVideoView)?.isMuted == true) {
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }
}
