/*
 * Runs one article page: the model's load states become cell lists, and the page's relays carry
 * its state and events to the fragment. Load states from the model's dataLoad reach
 * loadStateRelay. Each one is combined with the content state in stateRelay, built into cells by
 * ArticleCellFactory and diffed against the shown cells. updateCells keeps a cell list together
 * with its diff and style. notifyContentChanged sends that diff to the adapter once, when the
 * header is shown. Child nodes, video state, sharing and marking read work through the same
 * fields, so a change to node or presentedChildNode changes what the next requestData loads.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import android.support.v7.util.DiffUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.cell.InlineVideoView
import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.component.articles.result.ArticlesResult
import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.home.NotifyMessage
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.trackCompletionProgress
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.view.widget.OpinionContent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * One article page: loads its node through the model, turns it into cells and keeps the cell
 * store, the load state and the page's events.
 */
open class NodeContentViewModel(
    val nodeContentModel: ArticlesComponent,
    context: Context,
    val settings: UserSettings,
    private val settingManager: RemoteSettingsHolder,
    val cellItemsStore: CellItemStoreIO
) : BaseViewModel(), ArticleNodeHeaderViewModel {

    /**
     * Filled by applicationComponent().inject(this) in init, so archivesRelay can be read only
     * once construction has finished.
     */
    @Inject
    lateinit var contentManager: ContentManager

    /**
     * Only a weak reference is kept, so the page does not keep the context alive; once the context
     * is collected, createCellViewModel builds nothing and returns null.
     */
    val contextRef = WeakReference(context)
    val context: Context? get() = contextRef.get()

    /**
     * Holds the subscriptions of the cells' events; cleared with each rebuild of the cells.
     */
    val compositeDisposable = CompositeDisposable()

    override var key: String? = null
    override var isSavedIssue = false
    override var issue: Issue? = null
    override var articleId: String? = null

    /**
     * A presented child node's id wins over the article id, so requestData loads the child while
     * one is shown; with neither set, the id is empty.
     */
    override val nodeId: String get() = presentedChildNode?.childNid ?: articleId.orEmpty()

    /**
     * reload(true), updateSession and dismissChildNode set this to null before they request data
     * again.
     */
    var node: Node? = null
    val displayedNode: Node? get() = node
    var isVisible = false
    var isIssueChanged = false
    var pendingReload = false
    /**
     * refresh sets this before it publishes Loading, and reload clears it right after, so
     * isForcedReload reads true only to subscribers that react while that Loading emission is
     * delivered.
     */
    private var forcedReload = false
    var loadingNode: LoadingNode? = null
    var activeHandler: ArticlesComponent? = null
    var presentedChildNode: ChildNodePresentViewAction? = null
    val childViewModels = mutableListOf<BaseViewModel>()
    /**
     * Set by updateCells and used up by notifyContentChanged, so a second notify with no new cells
     * sends an empty Optional.
     */
    private var pendingDiff: DiffUtil.DiffResult? = null

    /**
     * The same dispatcher is exposed as store and handed to the cell factory, so cells and the
     * page share it.
     */
    private val dispatcher = InteractionDispatcher()

    // Load and content states
    val loadStateRelay: BehaviorRelay<DataLoadState<Node>> = BehaviorRelay.create()
    /**
     * Starts at Loading, so isLoading is true before the first load state arrives.
     */
    val stateRelay: BehaviorRelay<NodeContentViewModelState> =
        BehaviorRelay.createDefault(NodeContentViewModelState.Loading)
    val contentStateRelay: Observable<NodeContentViewModelState> = stateRelay
    val toggleRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    val notifyRelay: PublishRelay<NotifyMessage> = PublishRelay.create()
    val disposable: PublishRelay<Unit> = PublishRelay.create()
    val dateRelay: BehaviorRelay<Optional<java.util.Date>> = BehaviorRelay.create()
    val archivesRelay get() = contentManager.archivesRelay
    val opinionContentRelay: BehaviorRelay<Optional<OpinionContent>> = BehaviorRelay.create()
    val relatedNidsRelay: BehaviorRelay<Set<String>> = BehaviorRelay.create()
    val syncedNodeIdRelay: PublishRelay<String> = PublishRelay.create()
    val articleIdRelay: PublishRelay<String> = PublishRelay.create()
    val colorRelay: BehaviorRelay<Pair<Int, Int>> = BehaviorRelay.create()

    // Cell events
    val opinionEventRelay: PublishRelay<String> = PublishRelay.create()
    val galleryStartRelay: PublishRelay<List<ImageSet>> = PublishRelay.create()
    val childNodePresentRelay: PublishRelay<ChildNodePresentViewAction> = PublishRelay.create()
    val articleActionRelay: PublishRelay<ShareItem> = PublishRelay.create()
    val itemEventRelay: PublishRelay<Unit> = PublishRelay.create()
    val actionRelay: PublishRelay<Unit> = PublishRelay.create()
    val visibilityRelay: PublishRelay<Pair<CellItem, Boolean>> = PublishRelay.create()
    val videoButtonClickRelay: PublishRelay<Pair<String, VideoInfo>> = PublishRelay.create()
    val scrollDownRelay: PublishRelay<Unit> = PublishRelay.create()
    val shareRelay: PublishRelay<ShareAction> = PublishRelay.create()

    // Page events
    val pageIndexRelay: PublishRelay<Int> = PublishRelay.create()
    override val pageRelay: Observable<Int> = pageIndexRelay
    private val nodeDidShareRelay = PublishRelay.create<ArticleItem>()
    override val nodeDidShare: Observable<ArticleItem> = nodeDidShareRelay
    private val reloadStyleTypeRelay = BehaviorRelay.create<String>()
    /**
     * reloadStyleType and articleStyleType are two views of one relay that updateCells fills;
     * initBinding turns each style into a colour pair.
     */
    override val reloadStyleType: Observable<String> = reloadStyleTypeRelay
    override val articleStyleType: Observable<String> = reloadStyleTypeRelay
    override val childNodeDidPresent: Observable<ChildNodePresentViewAction> = childNodePresentRelay
    private val scrollToTopRelay = PublishRelay.create<Unit>()
    override val scrollToTop: Observable<Unit> = scrollToTopRelay
    // A touch on the header's scroll-down control brings the cell after the header to the top.
    override val scrollToPosition: Observable<Int> = scrollDownRelay.map { cellItems.indexOfFirst { it is ArticleNodeView } + 1 }
    override val scrollBy: Observable<Int> = PublishRelay.create()
    override val stopScroll: Observable<Unit> = PublishRelay.create()
    private val reloadAdapterDataRelay = PublishRelay.create<Optional<DiffUtil.DiffResult>>()
    override val reloadAdapterData: Observable<Optional<DiffUtil.DiffResult>> = reloadAdapterDataRelay
    override val resetWebViewCell: Observable<Unit> = PublishRelay.create()
    /**
     * Starts false; pauseSession and stopFollowedVideo both set it back to false.
     */
    private val hasVideoPlayingRelay = BehaviorRelay.createDefault(false)
    override val hasVideoPlaying: Observable<Boolean> = hasVideoPlayingRelay
    override val webViewTouchable: Observable<Boolean> = PublishRelay.create()
    override val notifyItemChanged: Observable<Int> = PublishRelay.create()
    override val notifyDataSetChanged: Observable<Unit> = PublishRelay.create()
    private val interactionRelay = PublishRelay.create<Interaction>()
    override val interactions: Observable<Interaction> = interactionRelay

    override val isChildNode: Boolean get() = presentedChildNode != null
    override val store: InteractionDispatcher? get() = dispatcher
    override val cellItems: List<CellItem> get() = cellItemsStore.cellItems
    val items: List<CellItem> get() = cellItemsStore.cellItems
    /**
     * Only the cells that are InlineVideoView instances, in list order.
     */
    override val videoCells: List<CellItem> get() = cellItems.filter { it is InlineVideoView }

    /**
     * Injection runs first so contentManager is set. The cell store's, the model's and the cell
     * events' disposables are joined to this disposeBag, so clearing the view model disposes them
     * all. initBinding runs last, after every relay exists.
     */
    init {
        applicationComponent().inject(this)
        disposeBag += cellItemsStore.disposeBag
        disposeBag += nodeContentModel.disposeBag
        disposeBag += compositeDisposable
        initBinding()
    }

    /**
     * Each switchMap drops work still running for an older value, so a newer load state cancels an
     * unfinished cell build or diff.
     */
    override fun initBinding() {
        nodeContentModel.dataLoad
            .subscribe(NodeLoadConsumer(this))
            .addTo(disposeBag)
        nodeContentModel.dataLoad
            .subscribe(ArticleLoadConsumer(this))
            .addTo(disposeBag)
        // distinctUntilChanged keeps a repeated state, such as Loading while already loading, from
        // running its effects a second time.
        stateRelay
            .distinctUntilChanged()
            .subscribe(NodeStateEffectConsumer(this))
            .addTo(disposeBag)
        // Each load state is rebuilt with every content state, and each cell list diffed against
        // the shown one.
        loadStateRelay
            .switchMap(LoadWithStateMapper(this))
            .switchMap(ItemsMapper(this))
            .switchMap(DiffMapper(this))
            .subscribe(NodeDiffConsumer(this))
            .addTo(disposeBag)
        // A share from a cell goes out on the same nodeDidShare stream as share(), with the action
        // share type and no description.
        shareRelay
            .map { ArticleItem(ArticleItem.ShareType.actionShareType(), it.article, it.article.title, null, it.url) }
            .subscribe(nodeDidShareRelay)
            .addTo(disposeBag)
        // Each style published by updateCells is turned into a background and text colour pair for
        // the page.
        reloadStyleType
            .map(NodeStyleColorMapper(this))
            .subscribe(ColorPairForwarder(this))
            .addTo(disposeBag)
    }

    //================================== Loading ==================================//

    override fun requestData() {
        // Uses nodeId, so with a child node presented the child is reloaded, not the article.
        nodeContentModel.reloadData(nodeId)
    }

    override fun isLoading(): Boolean = stateRelay.value == NodeContentViewModelState.Loading

    /**
     * Emits one Loaded result for each Loaded state; other states emit nothing.
     */
    override fun articlesResult(): Observable<ArticlesResult> =
        loadStateRelay.filter { it is DataLoadState.Loaded }.map { ArticlesResult.Loaded() }

    /**
     * False for a null node or a node that is not an Article.
     */
    fun isLiteVersion(): Boolean = (node as? Article)?.hasLiteVersion ?: false

    fun isReloadRequested(): Boolean = stateRelay.value is NodeContentViewModelState.RequestError

    fun isForcedReload(): Boolean = forcedReload

    /**
     * force drops the current node before the request; forcedReload is always cleared here.
     */
    fun reload(force: Boolean) {
        forcedReload = false
        if (force) node = null
        requestData()
    }

    /**
     * The order matters: the flag is set, Loading is published, then reload clears the flag and
     * requests data.
     */
    fun refresh() {
        forcedReload = true
        stateRelay.accept(NodeContentViewModelState.Loading)
        reload(true)
    }

    /**
     * Any node still loading is stopped before the refresh starts a new load.
     */
    fun updateItems() {
        loadingNode?.stopLoading()
        refresh()
    }

    /**
     * Observable.create defers the build until subscription, so a switchMap that moves on never
     * runs a stale build.
     */
    fun buildItems(node: Node?, state: NodeContentViewModelState): Observable<List<CellItem>> =
        Observable.create(CellViewModelSource(this, node, state))

    fun createCellViewModel(node: Node?, state: NodeContentViewModelState,
                            emitter: ObservableEmitter<List<CellItem>>): List<CellItem>? {
        // With the context gone there is nothing to build cells with, so null is returned.
        val context = context ?: return null
        // A node that is not an Article gives no content cells, only a possible load cell.
        val article = node as? Article
        // Cells of earlier builds stay wired: the diff keeps unchanged ones on screen.
        val cells = article?.let {
            ArticleCellFactory.buildArticleCells(context, settingManager.pollSetting, settings.viewState(),
                it, issue, nodeContentModel.issueInfo, presentedChildNode, emitter,
                ArticleInteractionBinder(this, it), dispatcher)
        } ?: emptyList()
        // May add one trailing cell for the state; for example, five article cells plus a load
        // cell make six.
        val loadCell = ReloadContentFunction(this).invoke(article, isChildNode, state)
        return if (loadCell != null) cells + loadCell else cells
    }

    /**
     * A copy, so the diff compares against a snapshot that updateCells cannot change under it.
     */
    fun currentItems(): List<CellItem> = cellItemsStore.cellItems.toList()

    fun calculateDiff(oldItems: List<CellItem>, newItems: List<CellItem>)
            : Observable<Pair<List<CellItem>, DiffUtil.DiffResult>> =
        Observable.create(DiffResultEmitter(this, oldItems, newItems))

    /**
     * The store is emptied before the new cells are added. The diff waits for
     * notifyContentChanged, and the published style recolours the page.
     */
    fun updateCells(cells: List<CellItem>, diffResult: DiffUtil.DiffResult, styleType: String) {
        cellItemsStore.clear()
        cellItemsStore.addCellItems(cells)
        pendingDiff = diffResult
        reloadStyleTypeRelay.accept(styleType)
    }

    fun notifyContentChanged() {
        reloadAdapterDataRelay.accept(Optional(pendingDiff))
        pendingDiff = null
    }

    /**
     * Share info is fetched again each time the header is shown.
     */
    fun onVisible() {
        nodeContentModel.loadShareInfo()
    }

    //================================== Page ==================================//

    override fun setTopView() {
        scrollToTopRelay.accept()
    }

    override fun showTopView() {
        scrollToTopRelay.accept()
    }

    /**
     * Order: mark visible, push the waiting diff to the adapter, then fetch share info.
     */
    override fun showHeader() {
        isVisible = true
        notifyContentChanged()
        onVisible()
    }

    override fun hideHeader() {
        isVisible = false
    }

    /**
     * Forgets the child node without a reload; dismissChildNode also reloads.
     */
    override fun resetSession() {
        presentedChildNode = null
    }

    override fun pauseSession() {
        hasVideoPlayingRelay.accept(false)
    }

    override fun resumeSession() {
        isVisible = true
    }

    /**
     * The child becomes current and the node is dropped, so requestData loads the child's id.
     */
    override fun updateSession(presentViewAction: ChildNodePresentViewAction) {
        presentedChildNode = presentViewAction
        node = null
        requestData()
    }

    override fun dismissChildNode(fromDirection: ChildNodePresentDirection) {
        presentedChildNode = null
        node = null
        requestData()
    }

    fun isChildNodePresented(): Boolean = presentedChildNode != null

    /**
     * The dismissed item is not used; a fresh AnnotationCellData goes out on interactions.
     */
    override fun annotationDidDismiss(interaction: AnnotationLinkItem) {
        interactionRelay.accept(AnnotationCellData())
    }

    override fun stopFollowedVideo() {
        hasVideoPlayingRelay.accept(false)
    }

    /**
     * The reader has gone through the article: it is marked read (stored) and counted.
     */
    override fun sendArticleContentPositionRecord() {
        markAsRead()
    }

    /**
     * The issue id comes from the article's tid, then the article's issue info, then the page
     * issue's issue info; if none is set, null is passed. Progress uses the article's issue info,
     * or else the page issue's.
     */
    fun markAsRead() {
        val article = node as? Article ?: return
        nodeContentModel.markAsRead(article.id, article.tid ?: article.issueInfo?.id ?: issue?.issueInfo?.id)
        article.trackCompletionProgress(article.issueInfo ?: issue?.issueInfo, isSavedIssue)
    }

    override fun containsNode(nid: String): Boolean = node?.id == nid

    /**
     * Holds zero or one id: the presented child's, if any.
     */
    override fun presentedChildNids(): List<String> = listOfNotNull(presentedChildNode?.childNid)

    override val nextIssueUpdate: PublishRelay<Int> = PublishRelay.create()

    override fun trackScreen() {
        // A node that is not an Article is tracked as null.
        app().tracker().gaTrackArticle(node as? Article)
    }

    /**
     * The title falls back to the headline and the sub-headline goes as description, with the
     * default share type rather than the action type used for cell shares.
     */
    override fun share() {
        val article = node as? Article ?: return
        nodeDidShareRelay.accept(ArticleItem(ArticleItem.ShareType.defaultShareType(), article,
            article.title ?: article.headline, article.subHeadline, article.url))
    }

    override fun onCleared() {
        // The model's subscriptions are cleared before the base class clears this view model.
        nodeContentModel.clear()
        super.onCleared()
    }
}
