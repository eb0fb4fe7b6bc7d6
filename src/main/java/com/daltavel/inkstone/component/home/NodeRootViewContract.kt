package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.OpinionContent
import b.d.b.b_2
import d.a.p
import java.util.Date

/**
 * Contract between the node root view and its view model: streams to observe first, then commands
 * that return nothing.
 */
interface NodeRootViewContract : ViewModelIO, DisposableIO {
    fun getTitle(): p<Optional<String>>
    fun getSections(): p<List<String>>
    fun getCellItemsStream(): p<RouterAction>
    fun getIssueItem(): p<Pair<ArticleNodeView?, Int>>
    fun getRetrySignal(): p<Unit>
    fun getStateStream(): p<NodeRootViewModelState>
    fun getDataSource(): InteractionDispatcher
    fun getEmptyState(): p<Boolean>
    fun getLoadingState(): p<Boolean>
    fun getUnreadCount(): p<Int>
    fun getReadCounts(): p<ReadCountInfo>
    /**
     * An Optional holding a nullable Date, so a missing date can be carried either way.
     */
    fun getIssueDate(): p<Optional<Date?>>
    fun getIssueDateStream(): p<Optional<Pair<Date, Boolean>>>
    fun getTopicList(): b_2<Optional<List<String>>>
    fun getNetworkStatus(): p<Boolean>
    val pageRelay: b_2<Int>
    val viewModels: List<BaseViewModel>
    val refreshSignal: p<Unit>
    val bannerUpdates: p<Optional<OpinionContent>>
    val scrollPosition: p<Int>

    fun hideLoading()
    /**
     * Takes the issue time in epoch milliseconds.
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
