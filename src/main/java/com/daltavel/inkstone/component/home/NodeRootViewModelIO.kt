/*
 * Declares what the node root screen's view model offers. It exposes streams the screen observes
 * (routing, header animation, read state, issue date, style and opinion changes, notify messages,
 * pager scrolls). It has relays the screen can push into directly and mutable load settings such
 * as params, isArchive and targetArticleId. It also has commands that reload the latest or a dated
 * issue, open a node, mark the issue read or share the selected item.
 */
package com.daltavel.inkstone.component.home

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.OpinionContent
import io.reactivex.Observable
import java.util.Date

/**
 * The node root screen's view model: the issue pager, its pages' view models and the screen state.
 */
interface NodeRootViewModelIO : ViewModelIO, DisposableIO {
    val handleRouteAction: Observable<RouterAction>
    val playHeaderAnimation: Observable<Pair<ArticleNodeView, Int>>
    val readStateMap: Observable<Map<String, ReadState>>
    val isNodesAllRead: Observable<Unit>
    /**
     * Optional, so observers must handle an empty value besides a date paired with a flag.
     */
    val issueDateDidChange: Observable<Optional<Pair<Date, Boolean>>>
    val articleStyleTypeDidChange: Observable<Optional<String>>
    val editorOpinionContentDidChange: Observable<Optional<OpinionContent>>
    val readCountInfo: Observable<ReadCountInfo>
    val scrollToTargetArticle: Observable<Int>
    val isShowReadCount: Observable<Boolean>
    val presentingNids: Observable<List<String>>
    val stateDidChange: Observable<NodeRootViewModelState>
    val notifyMessageDidShow: Observable<NotifyMessage>
    val notifyMessageDidDismiss: Observable<Unit>
    val isShareButtonVisible: Observable<Boolean>
    /**
     * A PublishRelay that delivers only index requests made after subscribing. pagerIndex, a
     * BehaviorRelay, replays the current index to each new subscriber.
     */
    val goToPageIndex: PublishRelay<Int>
    val pagerIndex: BehaviorRelay<Int>
    val networkResume: Observable<Unit>
    /**
     * A BehaviorRelay, so a late subscriber still gets the latest list of ids or the empty
     * Optional.
     */
    val deeplinkNodeIds: BehaviorRelay<Optional<List<String>>>
    val deeplinkNodeIssueDate: Observable<Optional<Date>>
    /**
     * Key and value pairs; settable, unlike most members here.
     */
    var params: List<Pair<String, String>>
    val store: InteractionDispatcher
    var isArchive: Boolean
    var targetArticleId: String?
    val reloadAdaptorWithChanges: Observable<Boolean>
    val isFromDeeplink: Boolean
    val viewModels: List<BaseViewModel>

    fun shareSelectedItem()
    fun markIssueAsRead()
    fun pageResume()
    fun setPrivacyPolicyTime(latestTimeFromRemoteConfig: Long)
    fun isPrivacyPolicyTimeUpdated(newTimeStamp: Long): Boolean
    fun openNode(index: Int)
    fun useLatestIssueParams()
    fun reloadLatestIssue(force: Boolean)
    /**
     * The date string may be null; the other overload takes no date at all.
     */
    fun reloadData(date: String?, force: Boolean)
    fun reloadData(force: Boolean)
}
