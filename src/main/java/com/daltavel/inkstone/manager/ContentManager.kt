/*
 * Holds content state in relays and fetches issues, nodes, HTML and share counts. After injection,
 * init seeds the relays and wires a pipeline: the issue list mapped from archivesCacheRelay is
 * combined with lastReadTimeRelay, and IssueLoadFlatMapper turns each pair into countdowns that
 * ResultForwarder pushes into issueRelay. Most fetches append the source id and image renditions,
 * and buildParams then signs the query. Endpoint settings are compared on each call, so a changed
 * base URL gets a newly built service.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.di.FacebookModule
import com.daltavel.inkstone.settings.UserSettingsImpl
import okhttp3.OkHttpClient
import android.content.Context
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.cache.ContentCache
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.component.data.NodeRepository
import com.daltavel.inkstone.config.ImageRenditions
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.config.SourceIdConfig
import com.daltavel.inkstone.di.component.InkstoneComponent
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.FacebookOpenGraphData
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.UISettingsPolicy
import com.daltavel.inkstone.network.api.ContentService
import com.daltavel.inkstone.network.api.FacebookGraphService
import com.daltavel.inkstone.network.api.QuerySigner
import com.daltavel.inkstone.network.api.Parameters
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.applicationComponent
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

class ContentManager {

    /**
     * Filled by the inject call in init; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var contentService: ContentService
    @Inject
    lateinit var facebookGraphService: FacebookGraphService
    @Inject
    lateinit var userSettings: UserSettings
    /**
     * Supplies the current time and the tick stream that IssueLoadFlatMapper turns into
     * countdowns.
     */
    @Inject
    lateinit var timeSyncManager: ClockSource
    /**
     * Read by CachedShareCountFallback for the stored Open Graph data of a URL.
     */
    @Inject
    lateinit var contentCacheManager: ContentCache
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var nodeRepo: NodeRepository

    var uiSettingsPolicy: UISettingsPolicy = UISettingsPolicy()

    /**
     * Only archivesCacheRelay feeds the countdown pipeline, and reset leaves archivesRelay
     * untouched.
     */
    val archivesRelay: BehaviorRelay<Optional<ArchivesList>> = BehaviorRelay.create()
    val archivesCacheRelay: BehaviorRelay<Optional<ArchivesList>> = BehaviorRelay.create()

    val issueInfoRelay: BehaviorRelay<Optional<IssueInfo>> = BehaviorRelay.create()
    /**
     * Assigned in init because its start value comes from userSettings, which exists only after
     * injection.
     */
    val lastReadTimeRelay: BehaviorRelay<Optional<Date>>
    val issueRelay: BehaviorRelay<Optional<IssueCountdown>>

    /**
     * Starts as NotFetched and returns to it on reset.
     */
    val issueInfoResultRelay: BehaviorRelay<NewIssueInfoResult>

    /**
     * Injection comes first so userSettings can be read, then the relays that depend on it, then
     * subscribe, which needs issueRelay assigned for ResultForwarder.
     */
    init {
        InkstoneComponent.builder()
            .setAppComponent(applicationComponent)
            .build()
            .inject(this)

        val lastReadMillis = userSettings.lastReadTime
        // A stored time of zero or less counts as none: 0 gives an empty Optional, while 5000
        // gives Date(5000).
        lastReadTimeRelay = BehaviorRelay.createDefault(
            if (lastReadMillis <= 0) Optional(null) else Optional(Date(lastReadMillis))
        )
        issueRelay = BehaviorRelay.createDefault(Optional(null))
        issueInfoResultRelay = BehaviorRelay.createDefault(NewIssueInfoResult.NotFetched)

        subscribe()
    }

    private fun subscribe() {
        // BehaviorRelay replays its current value on subscribe, so take(1) hands
        // ServerDateConsumer only the start value set in init.
        lastReadTimeRelay
            .take(1)
            .subscribe(ServerDateConsumer(this))

        // Emits once both sources have a value and again on each change to either.
        // IssueLoadFlatMapper reads list[0], so it relies on the filter to drop empty lists. Any
        // error ends the chain and is logged.
        Observable.combineLatest(
            archivesCacheRelay
                .map(ArchivesIssueMapper)
                .filter(NonEmptyIssueListPredicate),
            lastReadTimeRelay,
            IssueDateZipper)
            .flatMap(IssueLoadFlatMapper(this))
            .map(OptionalWrapper)
            .subscribe(ResultForwarder(this), ErrorLogConsumer)
    }

    /**
     * Returns these relays to their start values, except that lastReadTimeRelay becomes empty
     * whatever the stored setting holds.
     */
    fun reset() {
        issueInfoRelay.accept(Optional(null))
        archivesCacheRelay.accept(Optional(null))
        issueRelay.accept(Optional(null))
        lastReadTimeRelay.accept(Optional(null))
        issueInfoResultRelay.accept(NewIssueInfoResult.NotFetched)
    }

    fun getNodesReadCountState(): Observable<Map<String, Int>> =
        nodeRepo.getNodesReadCountState().toObservable()

    fun getReadArticleIds(): Observable<List<String>> =
        nodeRepo.getReadArticleIds().toObservable()

    fun getNodesReadState(nodeIds: List<String>): Observable<Map<String, ReadState>> =
        nodeRepo.getNodesReadState(nodeIds).toObservable()

    fun fetchOpenGraphData(url: String): Observable<FacebookOpenGraphData> {
        // The Graph base URL setting may change after the injected service was built: a changed one is asked directly.
        val service = if (userSettings.facebookEndpoint() == UserSettingsImpl.defaultFacebookEndpoint) facebookGraphService
            else FacebookModule().provideFacebookGraphService(applicationComponent().retrofit().callFactory() as OkHttpClient, userSettings.facebookEndpoint())
        // Results are logged, and on failure CachedShareCountFallback answers from the cache for
        // this url.
        return service.openGraphData(url)
            .doOnNext(ShareCountLogger)
            .onErrorResumeNext(CachedShareCountFallback(this, url))
    }

    fun markNodeRead(nodeId: String, tid: String) {
        nodeRepo.saveNodes(listOf(nodeId), tid)
    }

    fun fetchNode(
        nodeId: String,
        fetchPolicy: FetchPolicy
    ): Observable<ContentResult<Node>> {

        // Query for a single node: type and id first, then the source id and image renditions that
        // the issue and HTML fetches also add.
        val params = mutableListOf<Pair<String, String>>().apply {
            add(IssueApiParams.typeKey to IssueApiParams.nodeKey)
            add(IssueApiParams.idKey to nodeId)
            add(IssueApiParams.appIdOptionKey to SourceIdConfig.sourceId)
            add(IssueApiParams.imageStylesOptionKey to ImageRenditions.renditionSpecs)
        }.buildParams()

        return nodeRepo.getNode(params, fetchPolicy)
            .map(ArticleImageFilter)
    }

    fun getNodesContent(nodeIds: List<String>): Observable<Map<String, Node>> {
        return nodeRepo.getNodesContentState(nodeIds).toObservable()
    }

    /**
     * Nodes actions go straight to the repository's cache update and ignore fetchPolicy, while
     * latest and archive editions build a signed query.
     */
    fun fetchIssue(
        action: FetchIndexAction,
        fetchPolicy: FetchPolicy
    ): Observable<ContentResult<Issue>> = when {
        action is FetchIndexAction.Nodes ->
            nodeRepo.updateIssueCache(action.nids, concurrent = true)
        else -> {
            // Only LatestEdition and ArchiveEdition produce parameters. Any other non-Nodes action
            // leaves params null, and the !! below throws a NullPointerException.
            val params = when {
                action is FetchIndexAction.LatestEdition ->
                    listOf(IssueApiParams.typeKey to IssueApiParams.issueValue,
                        IssueApiParams.idKey to IssueApiParams.latestKey)
                // Archive editions look the issue up by date, passing action.dateString as the
                // date option.
                action is FetchIndexAction.ArchiveEdition ->
                    listOf(IssueApiParams.typeKey to IssueApiParams.issueValue,
                        IssueApiParams.idKey to IssueApiParams.dateKey,
                        IssueApiParams.dateOptionKey to action.dateString)
                else -> null
            }?.run {
                toMutableList().apply {
                    add(IssueApiParams.appIdOptionKey to SourceIdConfig.sourceId)
                    add(IssueApiParams.imageStylesOptionKey to ImageRenditions.renditionSpecs)
                }.buildParams()
            }
            nodeRepo.getIssues(
                mapping = params!!,
                concurrent = true,
                fetchPolicy = fetchPolicy
            )
        }
    }

    /**
     * Adds the source id and renditions to a copy of the caller's pairs, then sends the signed
     * query map to the current endpoint.
     */
    fun fetchHtmlContent(params: List<Pair<String, String>>): Observable<Pair<String, String>> {
        val newParams = params.toMutableList().apply {
            add(IssueApiParams.appIdOptionKey to SourceIdConfig.sourceId)
            add(IssueApiParams.imageStylesOptionKey to ImageRenditions.renditionSpecs)
        }.buildParams()
        return currentContentService.htmlContent(newParams.queryMap)
            .map(NotificationPayloadParser)
    }

    /**
     * The content service on the current endpoint: the setting may change after the injected service was built
     * (as NodeRepository notes).
     */
    val currentContentService: ContentService
        get() = if (userSettings.apiEndpoint() == applicationComponent().retrofit().baseUrl().toString()) contentService
            else applicationComponent().retrofit().newBuilder().baseUrl(userSettings.apiEndpoint()).build().create(ContentService::class.java)

    /**
     * Works on a copy and appends the no-cache flag only when that setting is on: with isNoCache
     * true, two pairs are signed as three.
     */
    private fun List<Pair<String, String>>.buildParams(): Parameters {
        val newParams = toMutableList()
        if (userSettings.isNoCache) {
            newParams.add("option[nocache]" to "1")
        }
        return QuerySigner.buildSignedQuery(newParams)
    }
}
