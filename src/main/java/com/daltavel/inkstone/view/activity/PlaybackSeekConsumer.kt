/*
 * Writes every received Long into VideoPlayerActivity.maxPosition, replacing the previous value.
 */
package com.daltavel.inkstone.view.activity

import io.reactivex.functions.Consumer

class PlaybackSeekConsumer(private val activity: VideoPlayerActivity) : Consumer<Long> {
    override fun accept(t: Long) { activity.maxPosition = t }
}
