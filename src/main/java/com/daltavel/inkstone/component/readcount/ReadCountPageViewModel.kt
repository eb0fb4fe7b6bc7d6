/*
 * Drives the read-count page. Issue loads from the index model pass through runNewThreadToUi to
 * IssueLoadConsumer, and read-state maps follow the same path to ReadStateMapConsumer. Load states
 * that pass IssueSuccessPredicate drive reloadAdaptor, and the adapter then reads its rows from
 * the two cell stores. Cell clicks go through ArticleClickHandler, which may route through
 * openNode and publishes URLs on articleDidClick. The relays are internal so that consumers in
 * this package can push into them.
 */
package com.daltavel.inkstone.component.readcount

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.cell.CellViewTypeIO
import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.voidify
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/**
 * Adds the disposeBag of the index model and both cell stores to its own bag, so disposing this
 * view model also disposes their subscriptions.
 */
class ReadCountPageViewModel(internal val indexModel: IndexModelIO, private val _router: InkstoneRouter,
                             internal val contentManager: ContentManager,
                             internal val readCountCellItemStore: CellItemStoreIO,
                             internal val articleIndexCellItemStore: CellItemStoreIO, override var currPageIndex: Int = 0) : BaseViewModel(), ReadCountPageViewModelIO {

    /**
     * This is a behavior relay, so a late subscriber to dataLoad or reloadAdaptor still gets the
     * latest load state.
     */
    internal val dataLoadRelay = BehaviorRelay.create<DataLoadState<Issue>>()
    /**
     * initBinding assigns it once during construction, and the private setter stops callers from
     * replacing it.
     */
    override lateinit var reloadAdaptor: Observable<Unit>
        private set
    override val dataLoad: Observable<DataLoadState<Issue>> = dataLoadRelay

    /**
     * It starts with an empty map, so ReadStateMapConsumer receives one empty map right after
     * binding.
     */
    internal val readStateMapRelay = BehaviorRelay.createDefault<Map<String, ReadState>>(mapOf())
    override val readStateMap: Observable<Map<String, ReadState>> = readStateMapRelay

    internal var lastNodes: List<Node>? = null
    internal var lastReadStateDisposable: Disposable? = null
    internal val isArchiveRelay = BehaviorRelay.createDefault(false)
    override val isArchive: Observable<Boolean> = isArchiveRelay
    private val issueInfoRelay = BehaviorRelay.create<IssueInfo>()
    override val issueInfo: Observable<IssueInfo> = issueInfoRelay
    /**
     * This is a publish relay, so URLs clicked before anyone subscribes to articleDidClick are
     * dropped.
     */
    internal val articleDidClickRelay = PublishRelay.create<String>()
    override val articleDidClick: Observable<String> = articleDidClickRelay
    /**
     * It starts with no value and replays the latest pair to each new subscriber.
     */
    internal val updateReadCountRelay = BehaviorRelay.create<Pair<Int, Int>>()
    override val updateReadCount: Observable<Pair<Int, Int>> = updateReadCountRelay
    override var presentingNids = listOf<String>()

    init {
        disposeBag.add(indexModel.disposeBag)
        disposeBag.add(readCountCellItemStore.disposeBag)
        disposeBag.add(articleIndexCellItemStore.disposeBag)
        // This must run after the property initializers above, because binding subscribes to
        // dataLoadRelay and readStateMapRelay.
        initBinding()
    }

    override fun initBinding() {
        super.initBinding()
        indexModel.run {
            // Inside run, dataLoad refers to the stream on indexModel, so the consumer needs
            // this@ReadCountPageViewModel to get the view model.
            dataLoad.runNewThreadToUi().subscribe(IssueLoadConsumer(this@ReadCountPageViewModel)).addTo(disposeBag)
        }

        // Only load states that IssueSuccessPredicate accepts reach the adapter, and voidify maps
        // them to Unit.
        reloadAdaptor = dataLoadRelay.filter(IssueSuccessPredicate).voidify()
        readStateMapRelay.runNewThreadToUi().subscribe(ReadStateMapConsumer(this)).addTo(disposeBag)
    }

    override fun clearCellItems() {
        readCountCellItemStore.clear()
        articleIndexCellItemStore.clear()
    }

    override fun articleIndexCellItems(): List<CellViewTypeIO> = articleIndexCellItemStore.cellItems

    override fun readCountCellItems(): List<CellViewTypeIO> = readCountCellItemStore.cellItems

    /**
     * The ids go straight to the index model, and the presentingNids property is not updated here.
     */
    override fun reloadData(presentingNids: List<String>) {
        indexModel.reloadNodes(presentingNids)
    }

    /**
     * ArticleClickHandler passes the parsed page label here, so the label "03" routes to index 2.
     */
    override fun articleClick(articleRank: Int) {
        openNode(articleRank)
    }

    override fun openNode(articleRank: Int) {
        // ranks are 1-based, the router expects a 0-based index
        _router.handleRouteAction.accept(articleRank - 1)
    }

    /**
     * Each call adds new subscriptions, so binding the same cells twice handles each click twice.
     * Cells that are not ReadCountCellItem are skipped.
     */
    internal fun bindCellItemsClickEvent(cellItems: List<CellViewTypeIO>) {
        cellItems.forEach {
            if (it is ReadCountCellItem) {
                // These subscriptions are held in this model's disposeBag.
                it.articleClick.runNewThreadToUi().subscribe(ArticleClickHandler(this)).addTo(disposeBag)
            }
        }
    }

}
