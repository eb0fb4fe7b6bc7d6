/*
 * Ignores the clicked VideoInfo and only marks the binder's view model as read.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.VideoInfo
import io.reactivex.functions.Consumer

class HeaderClickConsumer(private val binder: ArticleInteractionBinder) : Consumer<VideoInfo> {
    override fun accept(videoInfo: VideoInfo) {
        binder.viewModel.markAsRead()
    }
}
