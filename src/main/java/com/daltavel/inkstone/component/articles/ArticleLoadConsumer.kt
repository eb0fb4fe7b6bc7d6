/*
 * Turns node load states into two outputs on the view model: opinion content and the set of
 * related article ids. It can also start a deferred reload. Initial and Error states clear the
 * opinion content, and other states not handled here are ignored.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.hasChildNodes
import com.daltavel.inkstone.model.toOpinionContent
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

internal class ArticleLoadConsumer(private val viewModel: NodeContentViewModel) : Consumer<DataLoadState<Node>> {
    override fun accept(it: DataLoadState<Node>) {
        when (it) {
            is DataLoadState.Loaded -> {
                val node = it.data
                // Any node that is not an Article with child nodes and an id clears the opinion
                // content and returns early, so no related ids are emitted for it.
                if (node !is Article || node.hasChildNodes().not() || node.id == null) {
                    viewModel.opinionContentRelay.accept(Optional(null))
                    // pendingReload is cleared before reload runs, so it does not fire again on a
                    // later load, and the forced flag is passed through.
                    if (viewModel.isReloadRequested() || viewModel.isForcedReload() || viewModel.pendingReload) {
                        viewModel.pendingReload = false
                        viewModel.reload(viewModel.isForcedReload())
                    }
                    return
                }
                val opinionArticle = node.toOpinionContent()
                // Only the opinion type publishes content here. Related ids are still sent for
                // every such article: parent id "a", no previous and next id "a" give {"a"}.
                if (ContentIds.opinionTypeId == node.contentType) {
                    viewModel.opinionContentRelay.accept(Optional(opinionArticle))
                }
                // Collects the nids of the linked articles that are present
                viewModel.relatedNidsRelay.accept(listOf(node.parentArticle, node.previousArticle, node.nextArticle)
                    .mapNotNull { it?.id }
                    .toSet())
            }
            is DataLoadState.Initial -> viewModel.opinionContentRelay.accept(Optional(null))
            is DataLoadState.Error -> viewModel.opinionContentRelay.accept(Optional(null))
            else -> Unit
        }
    }
}
