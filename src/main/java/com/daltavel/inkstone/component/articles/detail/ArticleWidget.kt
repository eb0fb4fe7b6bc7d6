/*
 * Shows the other articles of one issue as a cell, excluding the article currently open. On
 * construction it injects its dependencies, binds its streams, and then either requests the issue
 * through indexModel or replays the issue it was given. Each Loaded state rebuilds two cell lists,
 * one with dateSpan and one with articleSpan cells. It diffs them against the stores, refills the
 * stores and publishes both diffs. Read-state changes are then mapped to the position of the first
 * unread image cell, which is published on scrollIndexTo.
 */
package com.daltavel.inkstone.component.articles.detail

import android.content.Context
import android.support.v7.util.DiffUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.cell.ItemDiffCallback
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.tracker.TrackParams
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.toIssueDateFormattedString
import com.daltavel.inkstone.util.voidify
import com.daltavel.inkstone.view.activity.NodesActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.lang.ref.WeakReference
import java.util.Date
import java.util.LinkedHashMap
import java.util.Objects
import javax.inject.Inject
import timber.log.Timber
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * A null issue makes init request data for issueDate. The article with id currentArticleId is left
 * out of both cell lists.
 */
class ArticleWidget(
    private val context: Context, private val styleType: String?, var currentArticleId: String?,
    var issueDate: Date?, private var issue: Issue?) : BaseDisposableCell(), ArticleListModel {
    /**
     * Holds the one read-state subscription feeding _readStateMap. It is disposed and replaced on
     * each rebuild, so subscriptions never pile up.
     */
    private var readStateDisposable: Disposable? = null

    /**
     * cellStyle reads the context through this reference and falls back to a default style once it
     * is cleared.
     */
    private val contextRef = WeakReference<Context>(context)

    @Inject
    lateinit var indexModel: IndexModelIO

    @Inject
    lateinit var contentManager: ContentManager

    @Inject
    lateinit var imageCellItemStore: CellItemStoreIO

    @Inject
    lateinit var previewCellItemStore: CellItemStoreIO

    @Inject
    lateinit var router: InkstoneRouter

    override var loaded = false
    lateinit var params: List<Pair<String, String>>
    override var selectedDate: Date? = null

    /**
     * Fed either by indexModel.dataLoad or once by init with the given issue. Every Loaded state
     * triggers rebuildCellItems.
     */
    private val _dataLoad = BehaviorRelay.create<DataLoadState<Issue>>()
    private val dataLoad: Observable<DataLoadState<Issue>> = _dataLoad

    /**
     * Starts as an empty map, so the scroll subscription in bindStreams first publishes -1,
     * because no key passes the unread filter.
     */
    private val _readStateMap = BehaviorRelay.createDefault<Map<String, ReadState>>(
        emptyMap()
    )
    private val readState: Observable<Map<String, ReadState>> = _readStateMap

    private val pageRelay = BehaviorRelay.create<Int>()
    private val pageChanges: Observable<Int> = pageRelay

    private val scrollRelay = BehaviorRelay.create<Int>()
    private val scrollEvents: Observable<Int> = scrollRelay

    private val dismissRelay = PublishRelay.create<Unit>()
    override val dismissEvents: Observable<Unit> = dismissRelay

    override val itemClicks: PublishRelay<Int> = PublishRelay.create<Int>()

    private val issueInfoRelay = BehaviorRelay.create<IssueInfo>()
    override val issueInfo: Observable<IssueInfo> = issueInfoRelay

    private val archiveRelay = BehaviorRelay.create<Boolean>()
    override val isArchive: Observable<Boolean> = archiveRelay

    /**
     * The first element is the image-list diff and the second is the preview-list diff.
     */
    private val diffRelay =
        BehaviorRelay.create<Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>>()
    override val diffResults: Observable<Pair<DiffUtil.DiffResult, DiffUtil.DiffResult>> = diffRelay

    private val _scrollToIndex = BehaviorRelay.createDefault<Int>(0)
    private val scrollIndex: Observable<Int> = _scrollToIndex.filter { it < getImageCellItems().count() }

    private val scrollIndexSource = BehaviorRelay.create<Int>()
    override val scrollIndexTo: Observable<Int> = scrollIndexSource

    /**
     * Null when there is no issue yet, in which case rebuildCellItems does nothing.
     */
    private val issueNodes: List<Node>? get() = issue?.children

    override fun getPreviewCellItems(): List<CellItem> {
        return previewCellItemStore.cellItems
    }

    override fun getImageCellItems(): List<CellItem> {
        return imageCellItemStore.cellItems
    }

    override fun dispose() {
        dismissRelay.accept()
    }

    override val cellStyle: ArticleWidgetCellStyle
        get() {
            val context = contextRef.get() ?: return ArticleWidgetCellStyle()
            val originStyle = ArticleWidgetCellStyle(
                context.getCompatColor(R.color.inkstoneGray),
                context.getCompatColor(R.color.inkstoneGray),
                context.getCompatColor(R.color.inkstoneGray),
                false
            )
            val defaultStyle = ArticleWidgetCellStyle(-1, -1, -1)
            Timber.d("Current style type: $styleType")
            // Types C, E, D and N get the style with all three colors set to -1. Every other type,
            // including null, gets the gray style.
            return when (styleType) {
                ContentIds.typeIdC,
                ContentIds.typeIdE,
                ContentIds.typeIdD,
                ContentIds.typeIdN -> defaultStyle
                else -> originStyle
            }
        }

    /**
     * A null issueDate passes null to getReqParams. loaded is set as soon as the request is
     * issued, not when data arrives.
     */
    override fun load(forceReload: Boolean) {
        params = indexModel.getReqParams(issueDate?.toIssueDateFormattedString())
        indexModel.reloadData(params, forceReload, true)
        loaded = true
    }

    /**
     * id, itemId and contentHash all come from hashKey, so changing the style type, current
     * article or issue date gives the cell a new identity.
     */
    override val id: Int
        get() = hashKey()

    override fun viewType(): Int = ItemTypes.CellDimensions.viewType

    override fun openArticle(context: Context, groupIssueDate: String, articleId: String, index: Int) {
        if (!articleId.isNullOrBlank()) {
            val node: Node? = indexModel.getNode(articleId)
            if (node != null) {
                val article = node as? Article
                if (article != null) {
                    val name = article.id
                    Timber.d("[Tracker-Info] Up next widget articleId: $name, articleRank: $index")
                    val trackParams = TrackParams.UpNextWidget
                        .ArticleClick(index, article.trackingLabel)
                    app.tracker().gaTrackEvent(trackParams)
                }
            }

            if (context is NodesActivity) {
                if (groupIssueDate.isNotEmpty() && articleId.isNotEmpty()) {
                    openRoute("inkstone://issue/$groupIssueDate/$articleId")
                }
            } else {
                openArticleAt(index)
            }
        }
    }

    private fun rebuildCellItems() {
        issueNodes?.let { list ->
            val areticles = list.mapNotNull { it as? Article }
            // indexOfFirst gives -1 if the current article is not in the issue, so no cell is
            // skipped.
            val currentIndex = areticles.indexOfFirst { article ->
                article.id?.let { it == currentArticleId } ?: false
            }
            // Takes a synchronous snapshot of read states for building cells. Later changes arrive
            // through the subscription below.
            val readStates = indexModel.getNodesReadStateChange().blockingFirst()
            fun Article.readState(): ReadState {
                return this.id?.let { readStates[it] } ?: ReadState.Unread
            }

            // Each cell keeps its original index in the article list. If the current article sits
            // at index 1, the cells carry 0, 2, 3 and so on.
            val imageItems = areticles.mapIndexedNotNull { i, a ->
                when (i) {
                    currentIndex -> null
                    else -> ArticleCellFactory.newArticleDateCell(
                        context, a, styleType, i, ItemTypes.CellDimensions.dateSpan, a.readState(), issueDate
                    )
                }
            }

            val previewItems = areticles.mapIndexedNotNull { i, a ->
                when (i) {
                    currentIndex -> null
                    else -> ArticleCellFactory.newArticleDateCell(
                        context, a, styleType, i, ItemTypes.CellDimensions.articleSpan, a.readState(), issueDate
                    )
                }
            }

            // The diffs compare the stores' old items with the new lists, so they must be computed
            // before the stores are cleared.
            val imageListCallback = ItemDiffCallback(imageCellItemStore.cellItems, imageItems)
            val previewListCallback = ItemDiffCallback(previewCellItemStore.cellItems, previewItems)

            val imageDiffResult = DiffUtil.calculateDiff(imageListCallback)
            val previewDiffResult = DiffUtil.calculateDiff(previewListCallback)

            imageCellItemStore.clear()
            previewCellItemStore.clear()

            imageCellItemStore.addCellItems(imageItems)
            previewCellItemStore.addCellItems(previewItems)

            readStateDisposable?.dispose()

            // Errors from the read-state stream are ignored, and the map keeps its last value.
            readStateDisposable = indexModel.getNodesReadStateChange().subscribe({ stateMap ->
                _readStateMap.accept(stateMap)
            }, { })

            // Published only after both stores hold the new items, so anyone applying the diffs
            // reads the updated lists.
            diffRelay.accept(imageDiffResult to previewDiffResult)
        }
    }

    override fun itemId(): Int = hashKey()

    override fun contentHash(): Int = hashKey()

    override fun hashKey(): Int {
        // Combines view type, stableId, style type, current article id and issue date. Two widgets
        // with equal values give the same key.
        return Objects.hash(viewType(), stableId(), styleType, currentArticleId, issueDate)
    }

    fun openArticleAt(index: Int) {
        // The router receives one less than the index given. For example, index 3 is sent as 2.
        router.handleRouteAction.accept(index - 1)
    }

    // Position of the first image cell whose article is still unread, skipping the current article
    private fun Map<String, ReadState>.findReadArticleIndex(): Int {
        // Collects the ids of unread articles other than the current one. The result follows
        // image-cell order, not map order.
        val nodesMap: MutableMap<String, ReadState> = LinkedHashMap()
        forEach { (key, value) ->
            if (key != currentArticleId && value == ReadState.Unread) {
                nodesMap[key] = value
            }
        }
        // -1 means there are no unread articles besides the current one, or none of them has an
        // image cell.
        if (nodesMap.isEmpty()) return -1
        getImageCellItems().forEachIndexed { i, it ->
            val id = (it as? ArticleCellView)?.article?.id
            if (it != null && id != null && nodesMap.containsKey(id)) {
                return i
            }
        }
        return -1
    }

    fun openRoute(routeUrl: String) {
        router.loadIssueWithArticleId.accept(routeUrl)
    }

    fun bindStreams() {
        // All three subscriptions go into disposeBag. On Loaded, issue is replaced before the
        // state is relayed, so the rebuild it triggers reads the new nodes.
        disposeBag += indexModel.dataLoad.runNewThreadToUi().subscribe { state ->
            if (state is DataLoadState.Loaded) {
                issue = state.data
            }
            _dataLoad.accept(state)
        }
        // Each new read-state map recomputes the unread position published on scrollIndexTo.
        disposeBag += _readStateMap.runNewThreadToUi()
            .subscribe { readStateMap ->
                scrollIndexSource.accept(readStateMap.findReadArticleIndex())
            }
        // Only Loaded states pass, and each one rebuilds the cells and emits fresh diffs.
        disposeBag += _dataLoad.filter { it is DataLoadState.Loaded }
            .voidify()
            .subscribe {
                rebuildCellItems()
            }
    }

    init {
        applicationComponent.inject(this)
        // Adds the model's and both stores' disposables to this cell's disposeBag, tying their
        // lifetimes to it.
        disposeBag += indexModel.disposeBag
        disposeBag += imageCellItemStore.disposeBag
        disposeBag += previewCellItemStore.disposeBag
        // Streams are bound first, so their subscriptions exist when the load result or the given
        // issue is emitted.
        bindStreams()
        if (issue == null) {
            load(false)
        } else {
            // A given issue skips the request and is emitted as a Result on the UI thread.
            doAsync {
                uiThread {
                    _dataLoad.accept(DataLoadState.Loaded(issue))
                }
            }
        }
    }
}
