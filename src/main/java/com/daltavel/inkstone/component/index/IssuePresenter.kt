/*
 * Loads an issue through ContentManager and exposes its load state and a latest-issue date flag as
 * streams. reloadData emits Loading and subscribes IssueLoadObserver and IssueLoadErrorHandler,
 * which call back into setData and applyIssueData or push an Error. reloadNodes fetches only the
 * given nodes, through IssueSuccessHandler and NodesErrorHandler. issue holds the last stored
 * result and backs nodes, getNode and the content and read-state queries. Each fetch replaces the
 * previous one through cancelLoadData, and applyIssueData feeds ContentManager's relays, which in
 * turn drive issueDateStream.
 */
package com.daltavel.inkstone.component.index

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.minusAssign
import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.manager.FetchIndexAction
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.component.data.FetchPolicy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date

open class IssuePresenter(
    _contentManager: ContentManager,
    _userSettings: UserSettings
) : IndexModelIO {

    /**
     * Internal so the observer and handlers can reach archivesCacheRelay and call fetches on it.
     */
    internal val contentManager = _contentManager
    private val userSettings = _userSettings

    /**
     * Set only by setData and cleared by IssueLoadErrorHandler; it is null until the first stored
     * load.
     */
    internal var issue: Issue? = null
    /**
     * Only one fetch is tracked at a time, so each reload disposes the previous one first.
     */
    private var disposable: Disposable? = null

    /**
     * Lazy, so the bag is created on its first use.
     */
    override val disposeBag: CompositeDisposable by lazy { CompositeDisposableFactory.create() }

    /**
     * BehaviorRelay replays the latest state to each new dataLoad subscriber; the handlers write
     * to it directly.
     */
    internal val issueRelay = BehaviorRelay.create<DataLoadState<Issue>>()
    private val issueStream: Observable<DataLoadState<Issue>> = issueRelay

    /**
     * Must stay declared after contentManager, because property initializers run in order. It
     * emits once both relays have a value and again whenever either one changes.
     */
    private val issueDateStream: Observable<Optional<Pair<Date, Boolean>>> =
        Observable.combineLatest(contentManager.issueInfoRelay, contentManager.archivesCacheRelay, IssueArchivesZipper)
            .flatMap(IssueDatePairMapper)

    /**
     * An empty list when no issue is stored or the issue has no children.
     */
    internal val nodes: List<Node>
        get() = issue?.children ?: listOf()

    /**
     * Disposes the tracked fetch and also removes it from disposeBag so the bag does not keep
     * holding it; with no fetch active, it only resets the field.
     */
    override fun cancelLoadData() {
        disposable?.let { item ->
            item.dispose()
            disposeBag -= item
        }
        disposable = null
    }

    /**
     * Searches only the top-level children by id and returns null when no issue is stored.
     */
    override fun getNode(nid: String): Node? {
        return issue?.children?.find {
            nid == it.id
        }
    }

    /**
     * Built so that reloadData recognises it: the idKey pair carries dateKey as its value, which
     * sets isDateSet, and dateOptionKey supplies the option, which selects ArchiveEdition.
     */
    override fun getReqParams(dateOption: String?): List<Pair<String, String>> = when (dateOption) {
        null -> userSettings.requestParams
        else -> listOf(
            IssueApiParams.typeKey to IssueApiParams.issueValue,
            IssueApiParams.idKey to IssueApiParams.dateKey,
            IssueApiParams.dateOptionKey to dateOption
        )
    }

    override val dataLoad: Observable<DataLoadState<Issue>>
        get() = issueStream
    override val issueDateDidChange: Observable<Optional<Pair<Date, Boolean>>>
        get() = issueDateStream

    /**
     * With shouldUpdate false the relays are left untouched, but the issue is still replaced and
     * Loaded is emitted.
     */
    override fun setData(t: ContentResult<Issue>, shouldUpdate: Boolean, isRefresh: Boolean, requestParams: List<Pair<String, String>>) {
        issue = t.result

        if (shouldUpdate)
            applyIssueData(t, isRefresh, requestParams)

        issueRelay.accept(DataLoadState.Loaded(issue))
    }

    /**
     * Archives are first pushed to the cache relay, so cacheIssueDate read just below is the new
     * archives' first date. Example: with the current first date at T1 and the new one at T2,
     * archivesRelay is republished; if the dates are equal, or the new archives have no date while
     * a current one exists, it is not.
     */
    open fun applyIssueData(t: ContentResult<Issue>, isRefresh: Boolean, requestParams: List<Pair<String, String>>) {
        t.result.archivesList?.let { archives ->
            contentManager.archivesCacheRelay.accept(Optional(archives))

            // republish the archives when the latest issue date differs
            val cacheIssueDate =
                contentManager.archivesCacheRelay.value?.value?.issues?.firstOrNull()?.date
            val currentIssueDate =
                contentManager.archivesRelay.value?.value?.issues?.firstOrNull()?.date
            if (currentIssueDate == null || cacheIssueDate != null && cacheIssueDate.time != currentIssueDate.time) {
                contentManager.archivesRelay.accept(Optional(archives))
            }
        }

        // Issue info is published only on non-refresh loads. isLatestIssue is true when the
        // request params contain an idKey pair whose value is latestKey.
        t.result.issueInfo?.takeIf { !isRefresh }?.let { issueInfo ->
            val isTopIssue = requestParams.firstOrNull {
                it.first == IssueApiParams.idKey && it.second == IssueApiParams.latestKey
            }
            val topIssueInfo = issueInfo.copy(isLatestIssue = isTopIssue != null)
            contentManager.issueInfoRelay.accept(Optional(topIssueInfo))
        }
        publishNextIssue(t)
    }

    protected fun publishNextIssue(t: ContentResult<Issue>) {
        // Only remote results move lastReadTimeRelay, to the first coming release time; a missing
        // next issue publishes an empty Optional.
        if (t.source == ContentResultSource.Remote) {
            val nextIssueInfo = t.result.nextIssueInfo
            timber.log.Timber.i("[Remote] Next Issue Info = $nextIssueInfo")
            contentManager.lastReadTimeRelay.accept(Optional(nextIssueInfo?.nextIssue?.firstOrNull()?.releaseTime))
        }
    }

    /**
     * Unlike reloadData, this emits no Loading state, and a failure leaves the stored issue in
     * place.
     */
    override fun reloadNodes(nodesIds: List<String>) {
        cancelLoadData()
        disposable = contentManager.fetchIssue(FetchIndexAction.Nodes(nodesIds), FetchPolicy.CacheThenRemote)
                .runNewThreadToUi()
                .subscribe(IssueSuccessHandler(this), NodesErrorHandler(this))

        // Kept in the bag, so disposing disposeBag also ends a fetch still in flight.
        disposable?.let {
            disposeBag += it
        }
    }

    override fun reloadData(params: List<Pair<String, String>>, shouldClearCache: Boolean, checkArchives: Boolean) {
        cancelLoadData()

        // Matches on the value of any pair, not its key, so params from getReqParams with a date
        // option set this flag.
        val isDateSet = params.any {
            it.second == IssueApiParams.dateKey
        }

        val dateOption =
            params.find { it.first == IssueApiParams.dateOptionKey }?.second

        // Both conditions are needed for an archive fetch; if either is missing the latest edition
        // is fetched.
        val action = if (isDateSet && dateOption != null)
            FetchIndexAction.ArchiveEdition(dateOption)
        else
            FetchIndexAction.LatestEdition

        // Emitted before subscribing, so dataLoad observers see Loading ahead of the result or the
        // error.
        issueRelay.accept(DataLoadState.Loading())
        // Clearing the cache forces a remote-only fetch; otherwise the cache is the fallback when
        // the remote fetch fails.
        val policy = if (shouldClearCache) FetchPolicy.RemoteOnly else FetchPolicy.RemoteElseCache
        disposable = contentManager
            .fetchIssue(action, policy)
            .runNewThreadToUi()
            .subscribe(IssueLoadObserver(this, isRefresh = checkArchives, params, shouldClearCache), IssueLoadErrorHandler(this))

        disposable?.let {
            disposeBag += it
        }
    }

    override fun getNodesContentChange(idList: List<String>): Observable<Map<String, Node>> {
        // Only Article children with a non-null id are queried. With none, a single empty map is
        // returned without calling ContentManager.
        val idsList = nodes.filterIsInstance<Article>().mapNotNull(Article::id).takeIf {
            it.isNotEmpty()
        }

        return idsList?.let {
            // A non-empty idList narrows the query to ids present in both lists, which can leave
            // an empty list; an empty idList queries every article id.
            if (idList.isNotEmpty())
                contentManager.getNodesContent(nodeIds = it.filter { id -> idList.contains(id) })
            else
                contentManager.getNodesContent(nodeIds = it)
        } ?: Observable.just(emptyMap())
    }

    /**
     * Uses the same id selection as getNodesContentChange, but queries read states instead of
     * content.
     */
    override fun getNodesReadStateChange(idList: List<String>): Observable<Map<String, ReadState>> {
        val idsList = nodes.filterIsInstance<Article>().mapNotNull(Article::id).takeIf {
            it.isNotEmpty()
        }

        return idsList?.let {
            if (idList.isNotEmpty())
                contentManager.getNodesReadState(nodeIds = it.filter { id -> idList.contains(id) })
            else
                contentManager.getNodesReadState(nodeIds = it)
        } ?: Observable.just(emptyMap())
    }
}
