/*
 * Consumes content results for the view model, and results that are not articles are ignored. An
 * article is copied first; if isNodeNotChanged holds for the current node, an Empty state is
 * emitted instead of a reload.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.isNodeNotChanged
import io.reactivex.functions.Consumer

class ArticleResultHandler(private val viewModel: NodeContentBaseViewModel) : Consumer<ContentResult<out Node>> {
    override fun accept(it: ContentResult<out Node>) {
        val result = it.result
        if (result is Article) {
            val article = result.copy()
            // A null current node counts as changed, so the first article becomes current and is
            // emitted as Loaded.
            if (viewModel.currentNodeWithMetaInfo?.isNodeNotChanged(article) ?: false) {
                viewModel.dataLoadRelay.accept(DataLoadState.Empty())
                return
            }
            viewModel.updateCurrentNode(article)
            viewModel.dataLoadRelay.accept(DataLoadState.Loaded(article))
        }
    }
}
