/*
 * Receives the inline video view that was tapped and, only when the bound cell item is VideoInfo,
 * pushes the view's video type paired with that item to the video relay; any other item is
 * ignored.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.functions.Consumer

internal class AuthorClickConsumer<T>(
    private val viewModel: ArticleInteractionBinder,
    private val item: CellItem
) : Consumer<InlineVideoView> {

    override fun accept(t: InlineVideoView) {
        (item as? VideoInfo)?.let {
            viewModel.viewModel.videoRelay.accept(Pair(t.getVideoType(), it))
        }
    }
}
