/*
 * Defines what the root node screen's view model offers the view. It exposes read-only streams for
 * title, sections, routing, issue item, loading, empty and network state, read counts and issue
 * dates. It also exposes commands for refreshing, paging, caching and opening links. Lifecycle
 * handling comes from ViewModelIO and DisposableIO.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.OpinionContent
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.util.Date

interface NodeRootViewContract : ViewModelIO, DisposableIO {
    fun getTitle(): Observable<Optional<String>>
    fun getSections(): Observable<List<String>>
    fun getCellItemsStream(): Observable<RouterAction>
    fun getIssueItem(): Observable<Pair<ArticleNodeView?, Int>>
    fun getRetrySignal(): Observable<Unit>
    fun getStateStream(): Observable<NodeRootViewModelState>
    fun getDataSource(): InteractionDispatcher
    fun getEmptyState(): Observable<Boolean>
    fun getLoadingState(): Observable<Boolean>
    fun getUnreadCount(): Observable<Int>
    fun getReadCounts(): Observable<ReadCountInfo>
    fun getIssueDate(): Observable<Optional<Date?>>
    /**
     * Each pair carries a date and a Boolean flag inside an Optional, so an empty Optional can
     * signal no date.
     */
    fun getIssueDateStream(): Observable<Optional<Pair<Date, Boolean>>>
    /**
     * Returns the relay itself rather than an Observable, so callers can read its current value
     * and push new topic lists.
     */
    fun getTopicList(): BehaviorRelay<Optional<List<String>>>
    fun getNetworkStatus(): Observable<Boolean>
    /**
     * Also a BehaviorRelay, so the current page is readable and writable by callers.
     */
    val pageRelay: BehaviorRelay<Int>
    val viewModels: List<BaseViewModel>
    val refreshSignal: Observable<Unit>
    val bannerUpdates: Observable<Optional<OpinionContent>>
    val scrollPosition: Observable<Int>

    fun hideLoading()
    /**
     * Takes a time in epoch milliseconds.
     */
    fun isDateCached(timeInMillis: Long): Boolean
    fun hasSavedIssue(): Boolean
    fun setRefreshing(refreshing: Boolean)
    fun setRefreshInterval(interval: Long)
    fun openLink(link: String)
    fun showTitle(title: String, flag: Boolean)
    fun showPage(page: Int)
    fun refreshView()
    fun clearCache()
}
