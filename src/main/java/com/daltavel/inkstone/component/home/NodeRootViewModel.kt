/*
 * Sits between the home index model and the home screen, turning the model's issue loads into
 * pages and screen signals carried on relays. Load states from the model reach IssueResultConsumer
 * on the main thread, and reloadAdaptorWithChanges is derived from _dataLoad. The pager index
 * drives the one-time all-read signal, the share button and the opinion bar, while the read-state
 * map becomes the read count through ReadCountMapper. A no-network state waits for connectivity
 * and then reloads. Every reload path ends in reloadData(force), which picks the deeplink node ids
 * over the stored params.
 */
package com.daltavel.inkstone.component.home

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.index.IndexViewModel
import com.daltavel.inkstone.component.sidemenu.SideMenuState
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.util.NetworkStatus
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.bindTo
import com.daltavel.inkstone.util.voidify
import com.daltavel.inkstone.util.nullOptional
import com.daltavel.inkstone.util.observableWithActions
import com.daltavel.inkstone.util.observeOnMain
import com.daltavel.inkstone.view.widget.OpinionContent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The context is kept only through a weak reference, so this view model does not hold it alive.
 */
class NodeRootViewModel(
        private val _model: HomeIndexView,
        context: Context,
        private val _userSettings: UserSettings
) : BaseViewModel(), NodeRootViewModelIO {

    internal val _dataLoad: PublishRelay<DataLoadState<Issue>> = PublishRelay.create()

    internal val _handleRouteAction: PublishRelay<RouterAction> = PublishRelay.create()
    override val handleRouteAction: Observable<RouterAction> = _handleRouteAction
    // The index's social links reach Home as route actions
    internal val snsLink: PublishRelay<RouterAction> get() = _handleRouteAction

    // The index asks for the side menu's archive, or for the issue again from the server
    internal val archiveRequest: PublishRelay<Unit> = PublishRelay.create()
    internal val refreshRequest: PublishRelay<Unit> = PublishRelay.create()

    // Whether the issue on screen has nodes (false after a failed load)
    internal val hasNodes: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // The key the pages are given
    internal val latestKey = IssueApiParams.latestKey

    internal val _playHeaderAnimation: PublishRelay<Pair<ArticleNodeView, Int>> = PublishRelay.create()
    override val playHeaderAnimation: Observable<Pair<ArticleNodeView, Int>> = _playHeaderAnimation

    internal val _readStateMap: BehaviorRelay<Map<String, ReadState>> = BehaviorRelay.createDefault(emptyMap())
    override val readStateMap: Observable<Map<String, ReadState>> = _readStateMap

    private val _isNodesAllRead: PublishRelay<Unit> = PublishRelay.create()
    override val isNodesAllRead: Observable<Unit> = _isNodesAllRead

    private val _issueDateDidChange: BehaviorRelay<Optional<Pair<Date, Boolean>>> = BehaviorRelay.createDefault(nullOptional())
    override val issueDateDidChange: Observable<Optional<Pair<Date, Boolean>>> = _issueDateDidChange

    private val _articleStyleTypeDidChange: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(nullOptional())
    override val articleStyleTypeDidChange: Observable<Optional<String>> = _articleStyleTypeDidChange

    private val _editorOpinionContentDidChange: BehaviorRelay<Optional<OpinionContent>> = BehaviorRelay.createDefault(nullOptional())
    override val editorOpinionContentDidChange: Observable<Optional<OpinionContent>> = _editorOpinionContentDidChange

    private val _readCountInfo: BehaviorRelay<ReadCountInfo> = BehaviorRelay.create()
    override val readCountInfo: Observable<ReadCountInfo> = _readCountInfo

    internal val _scrollToTargetArticle: BehaviorRelay<Int> = BehaviorRelay.create()
    override val scrollToTargetArticle: Observable<Int> = _scrollToTargetArticle

    private val _isShowReadCount: PublishRelay<Boolean> = PublishRelay.create()
    override val isShowReadCount: Observable<Boolean> = _isShowReadCount

    internal val _presentingNids = BehaviorRelay.createDefault(emptyList<String>())
    override val presentingNids: Observable<List<String>> = _presentingNids

    internal val _stateDidChange: BehaviorRelay<NodeRootViewModelState> = BehaviorRelay.createDefault(NodeRootViewModelState.Default)
    override val stateDidChange: Observable<NodeRootViewModelState> = _stateDidChange

    private val _notifyMessageDidShow: PublishRelay<NotifyMessage> = PublishRelay.create()
    private val _notifyMessageDidDismiss: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Only the last message of a burst reaches subscribers: a message followed by another within
     * one second is dropped.
     */
    override val notifyMessageDidShow: Observable<NotifyMessage> = _notifyMessageDidShow.debounce(1000, TimeUnit.MILLISECONDS)
    override val notifyMessageDidDismiss: Observable<Unit> = _notifyMessageDidDismiss

    private val _isShareButtonVisible: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val isShareButtonVisible: Observable<Boolean> = _isShareButtonVisible

    private val _goToPageIndex: PublishRelay<Int> = PublishRelay.create()
    /**
     * Exposed as the relay itself, so observers can also push a page index into it.
     */
    override val goToPageIndex: PublishRelay<Int> = _goToPageIndex

    /**
     * Starts at 0, and as a BehaviorRelay it replays the current page to each new subscriber, so
     * the bindings in initBinding run once at subscription.
     */
    override val pagerIndex: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    // The toolbar's menu button (SideMenuOpenConsumer) publishes the side menu as opened, then asks the root to
    // open it (sideMenuDidOpen, which NodeRootFragment hands to the shared view model's drawer).
    private val _sideMenuState: PublishRelay<SideMenuState> = PublishRelay.create()
    internal val sideMenuDidOpen: PublishRelay<Unit> = PublishRelay.create()

    fun sideMenuState(): PublishRelay<SideMenuState> = _sideMenuState

    fun openSideMenu() = sideMenuDidOpen.accept(Unit)

    // Emits once the connection is back after the screen fell into the no-network state
    override val networkResume: Observable<Unit> = stateDidChange
            .distinctUntilChanged()
            .filter { it is NodeRootViewModelState.NoNetworkConnection }
            .flatMap { _ ->
                NetworkStatus.statusObservable.filter { it }.take(1)
            }
            .voidify()

    /**
     * The context getter returns null once the context has been collected.
     */
    private val _contextRef = WeakReference(context)

    /**
     * Before pages are replaced, the read-state subscription of the old pages is disposed.
     * Afterwards the read count is shown only when there are pages, and the opinion bar is rebound
     * to the current page, or to page 0 if the index has no value.
     */
    internal var _viewModels: List<BaseViewModel> by observableWithActions(listOf(),
            willSet = {
                _lastReadStateDisposable?.dispose()
            }, didSet = {
                _isShowReadCount.accept(viewModels.isNotEmpty())
                followEditorOpinions(pagerIndex.value ?: 0)
            })

    override val deeplinkNodeIds: BehaviorRelay<Optional<List<String>>> = BehaviorRelay.createDefault(nullOptional())

    internal val _deeplinkNodeIssueDate: BehaviorRelay<Optional<Date>> = BehaviorRelay.createDefault(nullOptional())
    /**
     * isFromDeeplink is checked at each emission, so dates stay hidden until deeplink node ids are
     * set.
     */
    override val deeplinkNodeIssueDate: Observable<Optional<Date>> = _deeplinkNodeIssueDate.filter {
        isFromDeeplink
    }

    internal val _appComponent: AppComponent by lazy { applicationComponent }

    /**
     * Changed by the reload methods and reused by later non-deeplink reloads such as refresh and
     * network resume.
     */
    override var params: List<Pair<String, String>> = _userSettings.latestIssueParams

    override val store: InteractionDispatcher = InteractionDispatcher()

    @Inject
    lateinit var contentManager: ContentManager

    override var isArchive: Boolean = false
    override var targetArticleId: String? = null
    /**
     * Assigned in initBinding, which init runs, so it is set once construction finishes.
     */
    override lateinit var reloadAdaptorWithChanges: Observable<Boolean>
        private set

    /**
     * Guards the all-read signal: once true, reaching the last page emits nothing more.
     */
    internal var _isAllRead = false
    internal var _lastReadStateDisposable: Disposable? = null
    private var _lastEditorOpinionDataDisposable: Disposable? = null
    internal var _lastIssue: Issue? = null

    internal val context: Context?
        get() = _contextRef.get()

    internal val _lastNodes: List<Node>?
        get() = _lastIssue?.children

    /**
     * Deeplink mode lasts as long as deeplinkNodeIds holds a value; reloads then fetch those nodes
     * instead of using params.
     */
    override val isFromDeeplink: Boolean
        get() = !deeplinkNodeIds.value.isNullValue

    override val viewModels: List<BaseViewModel>
        get() = _viewModels

    init {
        // Injection comes first so that contentManager is set before anything else runs; the
        // model's disposables join this disposeBag so they are disposed together with this view
        // model.
        applicationComponent.inject(this)
        disposeBag += _model.disposeBag
        initBinding()
    }

    override fun initBinding() {
        super.initBinding()

        // Load states are moved to the main thread before IssueResultConsumer builds the pages
        // and relays them, so every downstream subscriber gets them there.
        _model.dataLoad
                .observeOnMain()
                .subscribe(IssueResultConsumer(this))
                .addTo(disposeBag)

        // Loading states are skipped; an Error emits true and any other finished state emits
        // false.
        reloadAdaptorWithChanges = _dataLoad.filter {
            it !is DataLoadState.Loading
        }.map { it is DataLoadState.Error }

        // With 5 pages, moving to index 4 emits once and sets the flag, so leaving and returning
        // emits nothing. With no pages, lastIndex is -1 and nothing ever matches. markIssueAsRead
        // sets the flag early, which suppresses the signal.
        pagerIndex
                .distinctUntilChanged()
                .filter { index -> !_isAllRead && index == viewModels.lastIndex }
                .switchMap {
                    _isAllRead = true
                    Observable.just(Unit)
                }
                .bindTo(_isNodesAllRead)
                .addTo(disposeBag)

        // The share button is visible for any index whose page is not the index page, including an
        // index past the end, since getOrNull then gives null.
        pagerIndex
                .switchMap { index -> Observable.just(viewModels.getOrNull(index) !is IndexViewModel) }
                .subscribe {
                    _isShareButtonVisible.accept(it)
                }
                .addTo(disposeBag)

        _model.issueDateDidChange
                .bindTo(_issueDateDidChange)
                .addTo(disposeBag)

        // Runs on every emission, repeats included, so each one rebinds the opinion bar.
        pagerIndex
                .subscribe { followEditorOpinions(it) }
                .addTo(disposeBag)

        // Read count is the map's Read entries against its size (the map holds every page's article, read or
        // not): 2 of 3 read gives readCount 2 of maxReadCount 3. It is recomputed only when the map emits.
        _readStateMap
                .map(ReadCountMapper(this))
                .bindTo(_readCountInfo)
                .addTo(disposeBag)

        // Any move away from Default dismisses the current message; distinctUntilChanged keeps a
        // repeated state from dismissing twice.
        stateDidChange
                .distinctUntilChanged()
                .observeOnMain()
                .subscribe { state ->
                    if (state !is NodeRootViewModelState.Default) {
                        _notifyMessageDidDismiss.accept(Unit)
                    }
                }
                .addTo(disposeBag)

        // A user refresh forces the load, while a network resume reloads without forcing.
        refreshRequest
                .subscribe { reloadData(true) }
                .addTo(disposeBag)

        networkResume
                .subscribe {
                    reloadData(false)
                }
                .addTo(disposeBag)
    }

    /**
     * The page on screen feeds the opinion bar with its editor opinions; until it has any (and on the index) the bar
     * is cleared.
     */
    private fun followEditorOpinions(index: Int) {
        // The old page's subscription is disposed before the bar is cleared, so a late opinion
        // from that page cannot overwrite it.
        _lastEditorOpinionDataDisposable?.dispose()
        _editorOpinionContentDidChange.accept(nullOptional())
        val page = viewModels.getOrNull(index) as? NodeContentViewModel
        // Pages that are not NodeContentViewModel, and indexes out of range, leave the bar
        // cleared.
        _lastEditorOpinionDataDisposable = page?.opinionContentRelay?.subscribe(_editorOpinionContentDidChange)
    }

    override fun onCleared() {
        super.onCleared()

        // These two subscriptions are replaced over time outside disposeBag, so they are disposed
        // here by hand.
        _lastReadStateDisposable?.dispose()
        _lastEditorOpinionDataDisposable?.dispose()
    }

    override fun shareSelectedItem() {
        // Only ArticleNodeHeaderViewModel pages share; other page types, and no page, do nothing.
        pagerIndex.value?.let { index ->
            (viewModels.getOrNull(index) as? ArticleNodeHeaderViewModel)?.share()
        }
    }

    override fun markIssueAsRead() {
        // Marks the issue as read before the last page is reached, so the last-page signal will
        // not fire.
        _isAllRead = true
    }

    override fun pageResume() {
        val state = _stateDidChange.value
        // A resumed screen retries only after a request error or a lost connection, and without
        // forcing.
        if (state is NodeRootViewModelState.RequestError || state is NodeRootViewModelState.NoNetworkConnection) {
            reloadData(false)
        }
    }

    override fun setPrivacyPolicyTime(latestTimeFromRemoteConfig: Long) {
        _userSettings.privacyPolicyTime = latestTimeFromRemoteConfig
    }

    override fun isPrivacyPolicyTimeUpdated(newTimeStamp: Long): Boolean {
        // The check is strictly greater, so an equal timestamp counts as not updated.
        return newTimeStamp > _userSettings.privacyPolicyTime
    }

    /**
     * Delegates only when the first page is the index page; otherwise nothing happens.
     */
    override fun openNode(index: Int) {
        (_viewModels.getOrNull(0) as? IndexViewModel)?.openNode(index)
    }

    override fun useLatestIssueParams() {
        params = _userSettings.latestIssueParams
    }

    override fun reloadLatestIssue(force: Boolean) {
        useLatestIssueParams()
        reloadData(force)
    }

    override fun reloadData(date: String?, force: Boolean) {
        // A null date falls back to the latest-issue params. Otherwise the model builds params for
        // that date and they are stored, so later reloads keep that date.
        if (date == null) {
            reloadLatestIssue(force)
        } else {
            params = _model.getReqParams(date)
            reloadData(force)
        }
    }

    override fun reloadData(force: Boolean) {
        // Deeplink mode takes precedence over params; requireValue is reached only after
        // isFromDeeplink has confirmed that a value is present.
        if (isFromDeeplink) {
            _model.reloadNodes(deeplinkNodeIds.value.requireValue())
        } else {
            _model.reloadData(params, force)
        }
    }
}
