package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.bindTo
import io.reactivex.functions.Consumer

internal class IssueLoadConsumer(private val viewModel: ReadCountPageViewModel) : Consumer<DataLoadState<Issue>> {

    override fun accept(state: DataLoadState<Issue>) {
        if (state is DataLoadState.Loaded) {

            // Both stores are cleared before refilling, so a reload replaces the cells instead of
            // appending. A Loaded state with null data leaves the stores empty and is not
            // forwarded.
            viewModel.clearCellItems()

            state.data?.let { issue ->

                // Determine if it's an archive issue
                issue.issueInfo?.let { issueInfo ->
                    viewModel.contentManager.archivesRelay.value?.value?.issues?.firstOrNull()?.id?.let { latestIssueId ->
                        viewModel.isArchiveRelay.accept(issueInfo.id != latestIssueId)
                    }
                }

                // fill data into cell items
                val nodes = issue.children.filterIsInstance<Article>()
                // Headline-less articles get no cell, so the index counts only shown articles,
                // while lastNodes below keeps every article.
                val articles = nodes.filter { !it.headline.isNullOrBlank() }

                val states = viewModel.indexModel.getNodesReadStateChange().blockingFirst()
                articles.forEachIndexed { index, article ->
                    viewModel.readCountCellItemStore.addCellItem(ArticleCellFactory.newReadCountCell(
                            article,
                            index,
                            ItemTypes.groupType,
                            states[article.id!!] ?: ReadState.Unread))
                    viewModel.articleIndexCellItemStore.addCellItem(ArticleCellFactory.newHomeCellForRead(
                            article,
                            index,
                            ItemTypes.groupItemType,
                            states[article.id!!] ?: ReadState.Unread))
                }

                // Listeners are notified only after both stores are fully filled.
                viewModel.bindCellItemsClickEvent(viewModel.readCountCellItemStore.cellItems)
                viewModel.bindCellItemsClickEvent(viewModel.articleIndexCellItemStore.cellItems)

                // keep nodes for future use
                viewModel.lastNodes = nodes
                // update read state
                viewModel.lastReadStateDisposable?.dispose()
                // The earlier binding is released first, so repeated loads leave a single binding
                // feeding readStateMapRelay.
                viewModel.lastReadStateDisposable = viewModel.indexModel.getNodesReadStateChange().bindTo(viewModel.readStateMapRelay)

                // The Loaded state goes out last, after the cells and the read-state binding are
                // in place.
                viewModel.dataLoadRelay.accept(state)
            }
        } else {
            // Non-loaded states pass through without touching the cell stores.
            viewModel.dataLoadRelay.accept(state)
        }
    }

}
