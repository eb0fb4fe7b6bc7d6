/*
 * Relays home-screen UI events and issue countdown state between the view and an
 * IssueTimerContract model. Private relays are fed by the override methods and exposed as
 * read-only Observables, while some relays are exposed directly so callers can push values
 * themselves. When a countdown for an issue that is not the latest passes zero, the init block
 * sets needUpdateNextIssue, resets and reloads the issue, and signals that the snackbar was
 * dismissed. reloadIssueDate clears that flag again.
 */
package com.daltavel.inkstone.component.home

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.BaseViewModel
import io.reactivex.rxkotlin.plusAssign
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.nullOptional
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.voidify
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class NodeShareViewModel(private val model: IssueTimerContract) : BaseViewModel(), NodeShareViewModelIO {

    /**
     * A BehaviorRelay starting at false, so a new subscriber gets the current drawer state at
     * once; openSideMenu passes on only the true values.
     */
    private val _isDrawerOpen: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val isDrawerOpen: Observable<Boolean> = _isDrawerOpen
    override val openSideMenu: Observable<Boolean> = _isDrawerOpen.filter { it }
    private val _drawerDidLock: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val drawerDidLock: Observable<Boolean> = _drawerDidLock
    private val _isToolBarCollapse: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val isToolBarCollapse: Observable<Boolean> = _isToolBarCollapse
    private val _isDebugMenuOpen: PublishRelay<Unit> = PublishRelay.create()
    override val isDebugMenuOpen: Observable<Unit> = _isDebugMenuOpen
    private val _isCompletionPageOpen: PublishRelay<Unit> = PublishRelay.create()
    override val isCompletionPageOpen: Observable<Unit> = _isCompletionPageOpen
    private val _isReadCountPageOpen: PublishRelay<List<String>> = PublishRelay.create()
    override val isReadCountPageOpen: Observable<List<String>> = _isReadCountPageOpen
    private val _reloadIssueDate: PublishRelay<Optional<String>> = PublishRelay.create()
    override val reloadIssueDate: Observable<Optional<String>> = _reloadIssueDate
    /**
     * Typed as a relay rather than an Observable, so other code can accept values into it as well
     * as childNodeDrawerOpened and childNodeDrawerClosed.
     */
    override val childNodeDrawerState: PublishRelay<Boolean> = PublishRelay.create()
    private val _newIssueSnackBarDidDismiss: PublishRelay<Unit> = PublishRelay.create()
    override val newIssueSnackBarDidDismiss: Observable<Unit> = _newIssueSnackBarDidDismiss
    override val scrollY: PublishRelay<Int> = PublishRelay.create()
    override val didScrollUp: PublishRelay<Unit> = PublishRelay.create()
    override val didScrollDown: PublishRelay<Unit> = PublishRelay.create()
    override val needFadingIndex: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val enableInteraction: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    override val openSideMenuIndex: PublishRelay<Int> = PublishRelay.create()
    // Countdowns past the next release time of an issue that is no longer the latest (the
    // overtime of ShareStateConsumer); updates are only passed on while no next-issue fetch is pending
    override val nextIssueUpdate: Observable<IssueCountdown> = model.getIssueState()
        .filter { !it.isLatestIssue && it.timeRemaining < 0 }
        .filter { !needUpdateNextIssue }
    /**
     * Reads the same model countdown as nextIssueUpdate, but with runNewThreadToUi applied for
     * display.
     */
    override val nodeShareState: Observable<IssueCountdown> = model.getIssueState().runNewThreadToUi()
    override val childNodeDidPresent: PublishRelay<ChildNodePresentViewAction> = PublishRelay.create()
    private val _childNodeDidDismiss: PublishRelay<Unit> = PublishRelay.create()
    override val childNodeDidDismiss: Observable<Unit> = _childNodeDidDismiss

    /**
     * Starts as an empty Optional, so subscribers see that no deeplink ids are set until a list is
     * accepted.
     */
    override val deeplinkNodeIds: BehaviorRelay<Optional<List<String>>> = BehaviorRelay.createDefault(nullOptional())

    /**
     * Keeps only NewIssue results and unwraps their issue; ComingSoon results go to
     * newIssueNotFound instead.
     */
    override val newIssueDidReceive = model.getIssueUpdates()
        .filter { it is NewIssueInfoResult.NewIssue }
        .map { it as NewIssueInfoResult.NewIssue }
        .map { it.issue }!!

    override val newIssueNotFound: Observable<Unit> = model.getIssueUpdates()
        .filter { it is NewIssueInfoResult.ComingSoon }
        .voidify()

    override var childArticleStyleType: String? = null
    /**
     * Read by the nextIssueUpdate filter at each emission, so while it is true no further overdue
     * countdowns get through. It is set in the init block and cleared by reloadIssueDate.
     */
    override var needUpdateNextIssue = false
    private var _pendingChildId: String? = null
    private var _isDrawerClosedBySystem = false

    init {
        // Example: a countdown with isLatestIssue false and timeRemaining -1 sets the flag,
        // fetches and emits the dismissal. A following tick at -2 is dropped until reloadIssueDate
        // resets the flag.
        nextIssueUpdate
            .runNewThreadToUi()
            .subscribe {
                needUpdateNextIssue = true
                fetchNextIssue()
                _newIssueSnackBarDidDismiss.accept()
            }
            .addTo(disposeBag)
    }

    /**
     * Created without a default, so subscribers get nothing until the first page index is
     * accepted.
     */
    override val pageIndexChange: BehaviorRelay<Int> = BehaviorRelay.create()

    init {
        // Adds the model's dispose bag to this one, so disposing the view model also disposes the
        // model's subscriptions.
        disposeBag += model.disposeBag
    }

    private fun fetchNextIssue() {
        timber.log.Timber.d("fetchNextIssue")
        model.resetIssue()
        model.reloadIssue()
    }

    /**
     * Unlike fetchNextIssue, this does not call model.reloadIssue. It emits an empty date through
     * reloadIssueDate, which also clears needUpdateNextIssue.
     */
    private fun reloadLatestIssue() {
        model.resetIssue()
        reloadIssueDate()
    }

    override val isDrawerClosedBySystem: Boolean
        get() = _isDrawerClosedBySystem

    override fun childNodeDrawerClosed() {
        childNodeDrawerState.accept(false)
    }

    override fun childNodeDrawerOpened() {
        childNodeDrawerState.accept(true)
    }

    override fun closeDrawer(isSystemTriggered: Boolean) {
        // The flag keeps its value until the next closeDrawer call or resetDrawerCloseBySystem.
        _isDrawerClosedBySystem = isSystemTriggered
        _isDrawerOpen.accept(false)
    }

    override fun collapseToolBar() {
        _isToolBarCollapse.accept(true)
    }

    override fun dismissChildNode() {
        _childNodeDidDismiss.accept()
    }

    override fun expandToolBar() {
        _isToolBarCollapse.accept(false)
    }

    /**
     * Does nothing unless an overdue countdown set the flag and reloadIssueDate has not cleared it
     * since.
     */
    override fun fetchNextIssueIfNeeded() {
        if (needUpdateNextIssue) fetchNextIssue()
    }

    override fun openCompletionPage() {
        _isCompletionPageOpen.accept()
    }

    override fun openDrawer() {
        _isDrawerOpen.accept(true)
    }

    override fun openLatestIssue() {
        reloadLatestIssue()
        // Marks the close as system-triggered, so isDrawerClosedBySystem reads true afterwards.
        closeDrawer(true)
    }

    override fun openReadCountPage(nodeIds: List<String>) {
        _isReadCountPageOpen.accept(nodeIds)
    }

    override fun reloadIssueDate(date: String?) {
        // A null date is wrapped in Optional as well, so subscribers always get an emission.
        // Clearing the flag lets overdue countdowns through nextIssueUpdate again.
        _reloadIssueDate.accept(Optional(date))
        needUpdateNextIssue = false
    }

    override fun resetDrawerCloseBySystem() {
        _isDrawerClosedBySystem = false
    }

    override fun openDebugMenu() {
        _isDebugMenuOpen.accept()
    }

    override fun setDrawerLock(isLocked: Boolean) {
        _drawerDidLock.accept(isLocked)
    }

    override fun pendingChildId(): String? = _pendingChildId

    /**
     * Passing null clears the pending child id that pendingChildId returns.
     */
    override fun updatePendingChildId(childId: String?) {
        _pendingChildId = childId
    }
}
