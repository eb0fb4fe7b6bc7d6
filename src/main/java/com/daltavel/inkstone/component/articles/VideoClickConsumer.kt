/*
 * Sends each clicked VideoInfo to the view model's videoButtonClickRelay.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.config.HtmlTagNames
import io.reactivex.functions.Consumer

class VideoClickConsumer(private val binder: ArticleInteractionBinder) : Consumer<VideoInfo> {
    /**
     * The pair's first value is always HtmlTagNames.vidlyEmbed, whatever the clicked video.
     */
    override fun accept(videoInfo: VideoInfo) {
        binder.viewModel
                .videoButtonClickRelay
                .accept(Pair(HtmlTagNames.vidlyEmbed, videoInfo))
    }
}
