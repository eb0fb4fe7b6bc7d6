/*
 * IndexViewModel backs the index page by taking issue load states from the index model, rebuilding
 * the cells through IssueConsumer and republishing each state on _dataLoad. The view pushes input
 * into the public relays, such as retry, email input, focus and pre-IME keys. Commands go back out
 * through scrollToIndex, playHeaderAnimation, removeCellItems and handleRouteAction. _lastIssue is
 * the shared state: it is set on each Loaded state and read by openNode, playHeaderTransition and
 * logGAScreen. The init block comes after every relay declaration, so initBinding runs against
 * relays that already exist.
 */
package com.daltavel.inkstone.component.index

import android.view.KeyEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.BaseCellItemStoreViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.component.home.NotifyMessage
import com.daltavel.inkstone.component.home.SnsButtonActions
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.tracker.event.ScreenViewEvent
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationContext
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.voidify
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class IndexViewModel(
    internal val _indexModel: IndexModelIO,
    private val _userSettings: UserSettings,
    private val _contentManager: ContentManager,
    private val _textCellItemsStore: CellItemStoreIO,
    internal val _imageCellItemsStore: CellItemStoreIO,
    private val _router: InkstoneRouter
) : BaseCellItemStoreViewModel(_textCellItemsStore), IndexViewModelIO {
    /**
     * Assigned in initBinding, so it is set before construction returns. It emits Unit once for
     * each Loaded state on _dataLoad.
     */
    override lateinit var reloadAdaptor: Observable<Unit>
        private set
    /**
     * Null until the first Loaded state arrives. Until then openNode, playHeaderTransition and
     * logGAScreen do nothing.
     */
    internal var _lastIssue: Issue? = null

    /**
     * A BehaviorRelay, so a view that subscribes late still gets the latest load state at once.
     */
    internal val _dataLoad: BehaviorRelay<DataLoadState<Issue>> = BehaviorRelay.create()
    override val dataLoad: Observable<DataLoadState<Issue>> = _dataLoad

    private val _handleRouteAction: PublishRelay<RouterAction> = PublishRelay.create()
    override val handleRouteAction: Observable<RouterAction> = _handleRouteAction

    private val _scrollToIndex: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    /**
     * The filter checks the text cell count at the moment of emission. For example, index 5 with 3
     * text cells is dropped, but the relay keeps 5, so a later scrollToCurrentPos emits it again
     * once enough cells exist.
     */
    override val scrollToIndex: Observable<Int> = _scrollToIndex.filter { it < textCellItems().count() }

    private val _playHeaderAnimation: PublishRelay<Pair<ArticleNodeView, Int>> = PublishRelay.create()
    override val playHeaderAnimation: Observable<Pair<ArticleNodeView, Int>> = _playHeaderAnimation

    /**
     * Each new map is applied to the text cells by the subscription in initBinding.
     */
    internal val _readStateMap: BehaviorRelay<Map<String, ReadState>> = BehaviorRelay.createDefault(emptyMap())
    override val readStateMap: Observable<Map<String, ReadState>> = _readStateMap

    internal val _snsButtonDidClick = PublishRelay.create<String>()
    override val snsButtonDidClick: Observable<String> = _snsButtonDidClick
    // The router turns a social button's link into its action (a web link: OpenInBrowser)
    override val snsClicks: Observable<RouterAction> = _snsButtonDidClick.flatMapMaybe { Maybe.fromCallable { _router.createAction(it) } }

    // The address given in the index's newsletter form
    internal val _emailInput = PublishRelay.create<String>()
    override val emailInput: Observable<String> = _emailInput

    /**
     * Public, so the view accepts into it directly.
     */
    override val retryClicks: PublishRelay<Unit> = PublishRelay.create()
    private val _refreshRequest = PublishRelay.create<Unit>()
    val refreshRequest: Observable<Unit> = _refreshRequest
    val openArchive: PublishRelay<Unit> = PublishRelay.create()

    internal val _emailInputFocusChange = PublishRelay.create<Boolean>()
    override val emailInputFocusChange: Observable<Boolean> = _emailInputFocusChange

    internal val _emailInputPreIme = PublishRelay.create<KeyEvent>()
    override val emailInputPreIme: Observable<KeyEvent> = _emailInputPreIme

    private val _removeCellItems: PublishRelay<List<Int>> = PublishRelay.create<List<Int>>()
    override val removeCellItems: Observable<List<Int>> = _removeCellItems

    /**
     * Starts false. removeSmallLayoutHeader and resetNewsletterCell read it each time the page is
     * shown.
     */
    override val useSmallLayout: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private val _notifyMessageDidShow: PublishRelay<NotifyMessage> = PublishRelay.create()
    private val _notifyMessageDidDismiss: PublishRelay<Unit> = PublishRelay.create()
    override val notifyMessageDidShow: Observable<NotifyMessage> = _notifyMessageDidShow
    override val notifyMessageDidDismiss: Observable<Unit> = _notifyMessageDidDismiss

    /**
     * Read from settings once, at construction.
     */
    override var params: List<Pair<String, String>> = _userSettings.params

    /**
     * Seeded once from settings. Later changes in settings reach resetNewsletterCell only if they
     * are accepted into this relay.
     */
    internal val _isNewsletterSubscribed: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(
        _userSettings.isNewsletterSubscribed
    )

    /**
     * Cleared in onCleared, after the base class has cleaned up.
     */
    internal val _dataSetDisposeBag: CompositeDisposable = CompositeDisposable()

    /**
     * The indices taken by openNode and playHeaderTransition point into this list, not into the
     * cell lists.
     */
    private val _lastNodes: List<Node>? get() = _lastIssue?.children

    init {
        // The model's and both stores' disposables are nested in this disposeBag, so disposing it
        // disposes them too.
        disposeBag += _indexModel.disposeBag
        disposeBag += _textCellItemsStore.disposeBag
        disposeBag += _imageCellItemsStore.disposeBag
        initBinding()
    }

    /**
     * Runs at most once: after the first call isFirstLaunch is false, so later calls skip the
     * tracking and the flag writes.
     */
    private fun removeNewsletterIfNeeded() {
        if (_userSettings.isFirstLaunch && !_userSettings.isFirstArticleRead) {
            app.tracker.gaTrackEvent(ScreenViewEvent())
            _userSettings.isFirstLaunch = false
            _userSettings.isFirstArticleRead = true
        }
    }

    override fun cellItems(): List<CellItem> = _cellItemsStore.cellItems

    override fun imageCellItems(): List<CellItem> = _imageCellItemsStore.cellItems

    override fun textCellItems(): List<CellItem> = _textCellItemsStore.cellItems

    // IndexViewIO, as the index page reads it
    override val cellItems: List<CellItem> get() = cellItems()
    /**
     * These members are aliases. articleClicks is playHeaderAnimation, and selectedIndex and
     * visibleIndexes are both scrollToIndex.
     */
    override val pagedItems: List<CellItem> get() = imageCellItems()
    override val articleClicks: Observable<Pair<ArticleNodeView, Int>> get() = playHeaderAnimation
    override val selectedIndex: Observable<Int> get() = scrollToIndex
    override val visibleIndexes: Observable<Int> get() = scrollToIndex
    override val keyEvents: Observable<KeyEvent> get() = emailInputPreIme
    /**
     * Every state maps to a Boolean, so a Loaded or error state emits false after a true.
     */
    override val loadingState: Observable<Boolean> get() = _dataLoad.map { it is DataLoadState.Loading }
    override fun show() = onPageShow()
    override fun hide() = onPageDismiss()

    override fun initBinding() {
        super.initBinding()

        // Each value from the router's stream is used as a node index, and its header transition
        // is played.
        _router.handleRouteAction
            .runNewThreadToUi()
            .subscribe { index ->
                playHeaderTransition(index)
            }
            .addTo(disposeBag)
        // _lastIssue is stored before the state is passed on, so anything reacting to the
        // forwarded Loaded state already sees the new issue through _lastNodes.
        _indexModel.dataLoad
            .runNewThreadToUi()
            .subscribe { state ->
                if (state is DataLoadState.Loaded) {
                    _lastIssue = state.data
                }
                // IssueConsumer rebuilds the cells on Loaded and passes every state on to _dataLoad.
                IssueConsumer(this).accept(state)
            }
            .addTo(disposeBag)
        reloadAdaptor = _dataLoad
            .filter {
                when (it) {
                    is DataLoadState.Loaded -> true
                    else -> false
                }
            }
            .voidify()
        // The relay starts with an empty map, so this subscription runs once at once against the
        // current text cells.
        _readStateMap
            .subscribe { readStateMap ->
                val cellItems = textCellItems()
                CellItemsReadCountApplier(readStateMap).applyReadCounts(cellItems)
            }
            .addTo(disposeBag)
    }

    override fun scrollToCurrentPos() {
        // Re-emits the stored index, which is never null because the relay defaults to 0. The
        // scrollToIndex filter may still drop it.
        _scrollToIndex.accept(_scrollToIndex.value)
    }

    override fun setData(issue: Issue, withStateChange: Boolean) {
        // The issue is wrapped as a cache-sourced result. The two trailing arguments are always
        // false and an empty list.
        _indexModel.setData(ContentResult(ContentResultSource.Cache, issue), withStateChange, false, emptyList())
    }

    override fun onPageShow() {
        // Runs in this order: close the footer newsletter cells, drop the small-layout header,
        // refresh the newsletter buttons, log the screen, then dismiss any notify message.
        removeNewsletterFooterCell()
        removeSmallLayoutHeader()
        resetNewsletterCell()

        logGAScreen()

        _notifyMessageDidDismiss.accept()
    }

    override fun onPageDismiss() {
    }

    /**
     * Bypasses the index model. loadingState emits true, and reloadAdaptor ignores it because it
     * is not Loaded.
     */
    override fun showLoading() = _dataLoad.accept(DataLoadState.Loading())

    override fun pullToRefresh() = _refreshRequest.accept(Unit)

    override fun useDummyContent(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        _dataSetDisposeBag.clear()
    }

    override fun logGAScreen() {
        // Each missing piece (issue, info, id or date) ends the method silently, so nothing is
        // tracked until all four are present.
        val issue = _lastIssue ?: return
        val info = issue.issueInfo ?: return
        val uid = info.id ?: return
        val date = info.date ?: return
        app.tracker.gaTrackIssue(uid, date)

        // Stops early when the archive cache holds no value or an empty issue list.
        val list = _contentManager.archivesCacheRelay.value?.value?.issues ?: return

        val list2 = list.lastOrNull() ?: return
        // "//- ": IssueInfo carries no url or path.
//-     val lastPath = list2.url ?: return
//-
//-     // the latest issue is logged as the root screen
//-     val articlePath = if (info.url != lastPath) info.path else "/"
//-
//-     app.tracker.cbTrackIndexPage(articlePath)
    }

    private fun removeSmallLayoutHeader() {
        val useSmallLayout = useSmallLayout.value

        // Only the small layout removes the inline newsletter header.
        if (!useSmallLayout) { return }
        val inlineCell = _cellItemsStore.cellItems
            .firstOrNull { it is InlineNewsletterNodeView }

        if (inlineCell != null) {
            // The index is taken before removal, so the emitted position is the row the view must
            // delete.
            val inlineIndex = _cellItemsStore.cellItems.indexOf(inlineCell)
            _cellItemsStore.removeCellItem(inlineCell)

            _removeCellItems.accept(listOf(inlineIndex))
        }
    }

    private fun resetNewsletterCell() {
        // Every SnsButtonActions text cell is visible only in the small layout and is selected
        // when the user is subscribed.
        _textCellItemsStore.cellItems.filterIsInstance<SnsButtonActions>().forEach {
            val smallLayout = useSmallLayout.value
            it.setVisible(smallLayout)
            val isSubscribed = _isNewsletterSubscribed.value
            it.setSelected(isSubscribed)
        }
    }

    private fun removeNewsletterFooterCell() {
        if (cellItems().isEmpty()) { return }
        val inlineCell = cellItems()
            .filterIsInstance<InlineNewsletterNodeCell>()

        // Each inline newsletter cell is asked to close through its own relay rather than being
        // removed from the store here.
        inlineCell.forEach {
            it.closeButtonRelay.accept()
        }
    }

    private fun playHeaderTransition(index: Int) {
        // An out-of-range index or a node that is not an Article produces no emission.
        _lastNodes?.getOrNull(index)
            ?.let {
                Timber.d("openNode = ${it.id}, index = $index")
                if (it !is Article)
                    return@let

                val context = applicationContext()

                // Builds fresh top cells for the article with the application context. Only the
                // first one is emitted, and only if it is an ArticleNodeView.
                val cell = ArticleCellFactory.createTopCells(context, it, null).firstOrNull()
                    ?: return
                val headerCell = cell as? ArticleNodeView ?: return
                _playHeaderAnimation.accept(headerCell to index)
            }
    }

    override fun imageOverlayBtnClick(index: Int) {
        playHeaderTransition(index)
    }

    override fun openNode(index: Int) {
        removeNewsletterIfNeeded()

        // The ids come from every ArticleItemIO cell in order, and any cell without an id is
        // skipped.
        val articleIds = cellItems()
            .filterIsInstance<ArticleItemIO>()
            .mapNotNull(ArticleItemIO::articleId)

        // The guard checks only that _lastNodes has this index. The same index is then passed on
        // unchanged with the id list.
        _lastNodes?.getOrNull(index)
            ?.let {
                Timber.d("openNode = $articleIds, index = $index")
                _handleRouteAction.accept(RouterAction.OpenArticlesDetail(articleIds, index))
            }
    }

    override fun scrollToIndex(index: Int) {
        Timber.d("scrollToIndex = $index")
        // Negative indices are ignored. Larger ones are stored even if they are out of range, and
        // the scrollToIndex filter holds them back.
        if (index < 0) { return }
        removeNewsletterIfNeeded()
        _scrollToIndex.accept(index)
    }
}
