/*
 * Declares the contract of a view model shared by nested node pages: relays that views push events
 * into, observables they read back, and commands for the drawer, toolbar, issue loading and extra
 * pages. PublishRelay members deliver each event only to current subscribers. BehaviorRelay
 * members also hold their latest value for late subscribers. Mutable members such as
 * needUpdateNextIssue, childArticleStyleType and the pending child id keep state between calls.
 */
package com.daltavel.inkstone.component.home

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable

interface NodeShareViewModelIO : ViewModelIO, DisposableIO {
    val scrollY: PublishRelay<Int>
    /**
     * As a BehaviorRelay, it replays the latest page index to each new subscriber, unlike the
     * PublishRelay scroll events.
     */
    val pageIndexChange: BehaviorRelay<Int>
    val nextIssueUpdate: Observable<IssueCountdown>
    val childNodeDidPresent: PublishRelay<ChildNodePresentViewAction>
    val childNodeDrawerState: PublishRelay<Boolean>
    val enableInteraction: BehaviorRelay<Boolean>
    val reloadIssueDate: Observable<Optional<String>>
    var childArticleStyleType: String?
    val didScrollUp: PublishRelay<Unit>
    val didScrollDown: PublishRelay<Unit>
    val drawerDidLock: Observable<Boolean>
    val isDebugMenuOpen: Observable<Unit>
    val childNodeDidDismiss: Observable<Unit>
    val isDrawerClosedBySystem: Boolean
    val newIssueSnackBarDidDismiss: Observable<Unit>
    val newIssueNotFound: Observable<Unit>
    val newIssueDidReceive: Observable<IssueInfo>
    val openSideMenuIndex: PublishRelay<Int>
    var needUpdateNextIssue: Boolean
    /**
     * An empty Optional stands for no deeplink target; the latest list is replayed to late
     * subscribers.
     */
    val deeplinkNodeIds: BehaviorRelay<Optional<List<String>>>
    val isToolBarCollapse: Observable<Boolean>
    val needFadingIndex: BehaviorRelay<Boolean>
    val isCompletionPageOpen: Observable<Unit>
    val isDrawerOpen: Observable<Boolean>
    val isReadCountPageOpen: Observable<List<String>>
    /**
     * Emits each time the drawer opens; the side menu redraws its list on it.
     */
    val openSideMenu: Observable<Boolean>
    /**
     * The issue countdown as the model publishes it, for the side menu's next-issue view.
     */
    val nodeShareState: Observable<IssueCountdown>

    fun childNodeDrawerClosed()
    fun childNodeDrawerOpened()
    /**
     * The date defaults to null, so callers may reload without naming an issue date.
     */
    fun reloadIssueDate(date: String? = null)
    fun openLatestIssue()
    /**
     * isSystemTriggered defaults to false, so a plain call counts as a close that the system did
     * not trigger.
     */
    fun closeDrawer(isSystemTriggered: Boolean = false)
    fun resetDrawerCloseBySystem()
    fun setDrawerLock(isLocked: Boolean)
    fun openDebugMenu()
    fun dismissChildNode()
    fun fetchNextIssueIfNeeded()
    fun collapseToolBar()
    fun expandToolBar()
    fun openCompletionPage()
    fun openDrawer()
    fun openReadCountPage(nodeIds: List<String>)
    /**
     * The child node asked for before its parent's page has fetched it; cleared once a page holds it.
     */
    fun pendingChildId(): String?
    fun updatePendingChildId(childId: String?)
}
