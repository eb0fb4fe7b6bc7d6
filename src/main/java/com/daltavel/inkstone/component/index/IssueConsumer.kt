/*
 * Turns each issue load state into the index's cell lists. On Loaded it clears both cell stores
 * and the data-set bag, then builds one list cell and one image cell for each titled article. It
 * then appends the sns button cell and, outside the small layout, a newsletter cell, and wires
 * their streams into the view model. Content and read-state subscriptions go into the data-set
 * bag, so the next Loaded drops them, while cell bindings go into each cell's own bag. Every state
 * is then passed on to viewModel._dataLoad.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.component.home.SnsButtonViewModel
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.tracker.Tracker.CellLocation
import com.daltavel.inkstone.util.applicationContext
import com.daltavel.inkstone.util.bindTo
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

internal class IssueConsumer(val viewModel: IndexViewModel) : Consumer<DataLoadState<Issue>> {
    override fun accept(state: DataLoadState<Issue>) {
        when (state) {
            is DataLoadState.Loaded -> {
                val data = state.data
                // Both stores and the data-set bag are cleared first, so a reload neither duplicates
                // cells nor keeps subscriptions to the previous issue.
                viewModel._cellItemsStore.clear()
                viewModel._imageCellItemsStore.clear()
                viewModel._dataSetDisposeBag.clear()
                viewModel._indexModel.getNodesReadStateChange()
                        .subscribe(ReadStateConsumer(this))
                        .addTo(viewModel._dataSetDisposeBag)
                // Only Articles with a non-blank title become cells. The index i below counts
                // positions in this filtered list, not in data.children.
                val articles = data?.children
                        ?.filterIsInstance<Article>()
                        ?.filter { !it.title.isNullOrBlank() }
                articles?.let {
                    // blockingFirst waits on this thread for the first read-state map and uses it
                    // once, as a snapshot for the cells' starting states; later maps come through
                    // the subscription made above.
                    val readCounts = viewModel._indexModel.getNodesReadStateChange().blockingFirst()
                    for (i in it.indices) {
                        // article.id!! throws on a null id, so every titled article must have an
                        // id. Example: children [A "x", B "", C "y"] gives articles [A, C], with i
                        // = 0 and 1.
                        val article = it[i]
                        // ArticleItemViewModel and SnsButtonViewModel are what ArticleCellFactory's
                        // newHomeCell and newHomeEmptyCell return.
                        ArticleItemViewModel(
                                article, i, ItemTypes.CellDimensions.listCell, readCounts[article.id!!] ?: ReadState.Unread
                        ).let {
                        // If this cast fails, no click handler is attached, but the cell is still
                        // stored.
                        val readCountItem = it as? ArticleItemIO
                            readCountItem?.also {
                                // A click opens the node by its position i in the filtered list.
                                it.articleClick?.subscribe(ReadCountClickConsumer(i, this, readCounts))?.addTo(it.disposeBag)
                            }
                            viewModel._cellItemsStore.addCellItem(it)
                        }
                        ArticleItemViewModel(
                                article, i, ItemTypes.CellDimensions.imageCell, readCounts[article.id!!] ?: ReadState.Unread
                        ).let {
                            viewModel._imageCellItemsStore.addCellItem(it)
                        }
                    }
                    // This is subscribed only when children exist, and it updates the cells
                    // already held in both stores.
                    viewModel._indexModel.getNodesContentChange()
                            .subscribe(ContentUpdateConsumer(this))
                            .addTo(viewModel._dataSetDisposeBag)
                    // In the list store, the sns cell follows all the article cells; the image
                    // store holds only article cells.
                    val staticCell = SnsButtonViewModel()
                    viewModel._cellItemsStore.addCellItem(staticCell)
                    staticCell.snsButtonDidClick.bindTo(viewModel._snsButtonDidClick).addTo(staticCell.disposeBag)
                    staticCell.setVisible(viewModel.useSmallLayout.value)
                    staticCell.setSelected(viewModel._isNewsletterSubscribed.value)
                    if (!viewModel.useSmallLayout.value) {
                        val newLetterSubCellItem = ArticleCellFactory.newArticleCell(viewModel.applicationContext(), null, isLightBackground = false, cellLocation = CellLocation.INDEX)
                        viewModel._cellItemsStore.addCellItem(newLetterSubCellItem)
                        newLetterSubCellItem.booleanRelay.bindTo(viewModel._emailInputFocusChange).addTo(newLetterSubCellItem.disposeBag)
                        newLetterSubCellItem.keyEventRelay.bindTo(viewModel._emailInputPreIme).addTo(newLetterSubCellItem.disposeBag)

                        // Any email that is emitted marks the newsletter as subscribed, and the
                        // same text is also sent on to _emailInput.
                        newLetterSubCellItem.emailObservable.subscribe(SubscribeConsumer(this)).addTo(newLetterSubCellItem.disposeBag)
                        newLetterSubCellItem.emailObservable.bindTo(viewModel._emailInput).addTo(newLetterSubCellItem.disposeBag)
                    }
                    // The issue is already held as _lastIssue (IndexViewModel.initBinding); setData
                    // here would make the index model emit Loaded again and rebuild without end.
                    viewModel.logGAScreen()
                }
                // The state is passed on only after the stores are rebuilt, and also when data or
                // children are null and the stores stay empty.
                viewModel._dataLoad.accept(state)
            }
            else -> viewModel._dataLoad.accept(state)
        }
    }

}
