/*
 * Reacts to each issue load state by driving the node root model's relays and, on a successful
 * load, building the pager's page view models. A load that matches the previous issue in date and
 * node list, while pages exist, is reported as Empty so the current pages stay. Otherwise an
 * optional index page and one page per Article child are created, each wired to shared relays and
 * to its own dispose bag. Read states for the gathered article ids are then fetched, the pages are
 * handed to the model and the pager is reset to 0. Errors clear the pages and pick a state by
 * exception type.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.manager.InkstoneAppNetworkError
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.isUpdated
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.bindTo
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.nio.channels.NotYetConnectedException
import kotlin.jvm.internal.Ref

class IssueResultConsumer(val model: NodeRootViewModel) : Consumer<DataLoadState<Issue>> {

    override fun accept(g: DataLoadState<Issue>) {
        when(g) {
            is DataLoadState.Loading -> {
                model._stateDidChange.accept(NodeRootViewModelState.Loading)
            }
            is DataLoadState.Loaded -> {
                // A Loaded state without data stops here, so neither Default nor hasNodes is
                // emitted for it.
                val issue: Issue = g.data ?: return
                val nodeList = issue.children
                val lastDate = model._lastIssue?.issueInfo?.date
                val currentDate = issue.issueInfo?.date
                // A date change counts only when both dates are known; if either is null the issue
                // is treated as having the same date.
                val isChangeDate = lastDate != null && currentDate != null && lastDate != currentDate
                // With no previous node list the list counts as updated, which forces a rebuild on
                // the first load.
                val isListUpdated = model._lastNodes?.isUpdated(nodeList) ?: true

                // The rebuild is skipped only when all four conditions hold, such as a repeat load
                // with the same date and nodes while pages exist.
                if (model._lastIssue != null && !isChangeDate && !isListUpdated
                    && model.viewModels.isNotEmpty()) {
                    model._dataLoad.accept(DataLoadState.Empty())
                } else {
                    // Stored before the pages are built, so the next load is compared with this
                    // issue.
                    model._lastIssue = issue

                    // Create ViewModels

                    var viewModels = mutableListOf<BaseViewModel>()
                    var articleIds = mutableListOf<String>()
                    // Index of the target article, shared with the per-article subscribers
                    val position = Ref.IntRef()
                    position.element = -1

                    // Deeplink launches get no index page, so in that case the article pages start
                    // at position 0 of viewModels instead of 1.
                    if (!model.isFromDeeplink) {
                        val indexViewModel = model._appComponent.indexViewModel()
                        indexViewModel.params = model.params
                        indexViewModel.handleRouteAction.bindTo(model._handleRouteAction).addTo(indexViewModel.disposeBag)
                        indexViewModel.playHeaderAnimation.bindTo(model._playHeaderAnimation).addTo(indexViewModel.disposeBag)
                        indexViewModel.openArchive.bindTo(model.archiveRequest).addTo(indexViewModel.disposeBag)
                        // Opening an article from the index moves the pager one past the selected
                        // position to step over the index page; selecting position 2 sets
                        // pagerIndex to 3.
                        indexViewModel.handleRouteAction
                            .filter(RouteChangePredicate)
                            .ofType(RouterAction.OpenArticlesDetail::class.java)
                            .map(NextPositionMapper)
                            .bindTo(model.pagerIndex)
                            .addTo(indexViewModel.disposeBag)
                        indexViewModel.snsClicks.bindTo(model.snsLink).addTo(indexViewModel.disposeBag)
                        indexViewModel.refreshRequest.bindTo(model.refreshRequest).addTo(indexViewModel.disposeBag)
                        // Mirrors pager moves back onto the index: the first value is skipped,
                        // repeats are dropped, and pager page 3 scrolls the index to 2.
                        model.pagerIndex
                            .skip(1)
                            .distinctUntilChanged()
                            .map(PreviousPositionMapper)
                            .subscribe(PagerIndexConsumer(indexViewModel))
                            .addTo(indexViewModel.disposeBag)
                        indexViewModel.setData(issue, false)
                        viewModels.add(indexViewModel)
                        // isArchive is set only when both the issue date and the last archived
                        // issue's date are known, and it is true when they differ.
                        issue.issueInfo?.let { info ->
                            model.contentManager.archivesRelay.value?.value?.issues?.lastOrNull()?.date?.let {
                                model.isArchive = info.date != it
                            }
                        }
                    }

                    val listSize = issue.children.size
                    // Counts every child, not just articles; a latest issue with 10 children gets
                    // 11 pages, any other issue gets 10.
                    val pageCount = if (issue.isLatest()) listSize + 1 else listSize
                    val articles = issue.children.filterIsInstance<Article>()
                    articles.forEachIndexed { index, it ->
                        val articleId = it.id ?: return@forEachIndexed
                        val article = model._appComponent.articleViewModel()
                        article
                            .apply {
                                key = model.latestKey
                                // Deeplinked pages are flagged as saved issues and get no issue
                                // object; all others get the loaded issue.
                                if (model.isFromDeeplink) {
                                    isSavedIssue = true
                                } else {
                                    this.issue = issue
                                }
                                this.articleId = articleId
                            }

                        // Both subscriptions go into the article's own bag, so disposing that bag
                        // ends them.
                        article.nodeDidShare
                            .subscribe(ShareContentConsumer(index, this, issue, pageCount, articleIds, viewModels, position))
                            .addTo(article.disposeBag)
                        // Each pager index is paired with the article's page stream, offset by
                        // that index; pager 2 with page 1 gives 3, and results outside
                        // 0..pageCount-1 never reach goToPageIndex.
                        model.pagerIndex
                            .flatMap(PagerIndexFlatMapper(article))
                            .filter(IndexInRangePredicate(index, this, issue, pageCount, articleIds, viewModels, position))
                            .bindTo(model.goToPageIndex)
                            .addTo(article.disposeBag)

                        // The order of articleIds follows the accepted articles and feeds both the
                        // read-state query and _presentingNids.
                        articleIds.add(articleId)
                        // Only article view models that are BaseViewModel instances become pages;
                        // the others still contribute their id.
                        if (article is BaseViewModel) {
                            viewModels.add(article)
                        }
                        // A later match overwrites an earlier one, and the value stays -1 if no
                        // article matches.
                        if (articleId == model.targetArticleId) {
                            position.element = index
                        }
                    }

                    // Set view models

                    model._lastReadStateDisposable?.dispose()

                    // Read states cover only the ids gathered above.
                    val readStates = model.contentManager.getNodesReadState(articleIds)
                    val readStateDisposable = readStates.subscribe(ReadStateConsumer(this))
                    // The same stream is subscribed for later updates and also read once, blocking
                    // until its first map arrives.
                    val readStateMap = readStates.blockingFirst()
                    // True only for a non-empty map whose every value is Read; an empty map gives
                    // false.
                    model._isAllRead = readStateMap.takeIf { it.isNotEmpty() }
                        ?.all { it.value == ReadState.Read } ?: false
                    // The pages are set first: setting them disposes the kept subscription, which must be the old one.
                    model._viewModels = viewModels
                    model._lastReadStateDisposable = readStateDisposable

                    model._presentingNids.accept(articleIds)

                    // Resets the pager to page 0 once every subscription above is in place.
                    model.pagerIndex.accept(0)
                    // Clears any deeplink issue date by publishing an empty Optional.
                    model._deeplinkNodeIssueDate.accept(Optional(null))

                    // The Loaded state is forwarded only after the pages are installed.
                    model._dataLoad.accept(g)

                    // Scrolls to the target's index plus 1, so index 2 gives 3; when nothing
                    // matched (-1) there is no scroll.
                    if (position.element >= 0) {
                        model._scrollToTargetArticle.accept(position.element + 1)
                    }
                }
                // Reached after both the skip branch and the rebuild branch.
                model._stateDidChange.accept(NodeRootViewModelState.Default)

                // Reflects all children of the issue, not only articles.
                model.hasNodes.accept(nodeList.isNotEmpty())
            }
            is DataLoadState.Empty -> {
                // An Empty state only restores Default; pages and data are left as they are.
                model._stateDidChange.accept(NodeRootViewModelState.Default)

            }
            is DataLoadState.Error -> {
                // Pages are dropped before the error is forwarded.
                model._viewModels = listOf()
                model._dataLoad.accept(g)

                model.hasNodes.accept(false)

                val firstCauseError = g.exception
                // A request is for the latest issue when any param value equals IssueApiParams.latestKey.
                val isLatest = model.params.any { it.second == IssueApiParams.latestKey }
                // A missing connection always shows NoNetworkConnection, whether or not the latest
                // issue was requested; any unlisted exception shows RequestError.
                when(firstCauseError) {
                    is NotYetConnectedException -> {
                        timber.log.Timber.e("[Error] (issue) Show no network connection")
                        model._stateDidChange.accept(NodeRootViewModelState.NoNetworkConnection(firstCauseError))
                    }
                    is InkstoneAppNetworkError -> {
                        // For the latest issue, the network error is shown. For any other issue,
                        // the latest issue is loaded instead of showing an error.
                        if (isLatest) {
                            timber.log.Timber.e("[Error] (issue) Check back later")
                            model._stateDidChange.accept(NodeRootViewModelState.RequestError(firstCauseError, isLatest))
                        } else {
                            timber.log.Timber.e("[Error] (issue) Recovered by reload latest")
                            // On this path no error state is emitted; a reload of the latest issue
                            // takes its place.
                            model.reloadLatestIssue(false)
                        }
                    }
                    else -> {
                        model._stateDidChange.accept(NodeRootViewModelState.RequestError(firstCauseError, isLatest))
                    }
                }
            }
            else -> {
                // Any other state is forwarded and then followed by Default.
                model._dataLoad.accept(g)
                model._stateDidChange.accept(NodeRootViewModelState.Default)
            }
        }
    }

}
