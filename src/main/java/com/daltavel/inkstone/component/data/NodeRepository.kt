package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.NextIssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.network.api.ContentService
import com.daltavel.inkstone.network.api.Parameters
import com.daltavel.inkstone.settings.UserSettings
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import timber.log.Timber
import java.util.Date

/**
 * Nodes and issue pages from the content server (NetworkDataSource) and the local cache
 * (RealmDataSource), as the FetchPolicy says; every remote answer is stored in the cache. The cache
 * is kept per API endpoint (the "env" of the data sources).
 */
class NodeRepository(
        private val userSettings: UserSettings,
        private val retrofit: Retrofit,
        private val networkDataSource: NetworkDataSource,
        private val realmDataSource: RealmDataSource
) {

    private var endpoint = retrofit.baseUrl().toString()

    /**
     * The endpoint setting may change after Retrofit was built (it reads it once): the network
     * source is then given a service on the new endpoint.
     */
    private fun currentEnv(): String {
        val current = userSettings.apiEndpoint()
        if (current != endpoint) {
            endpoint = current
            networkDataSource.setContentService(
                    retrofit.newBuilder().baseUrl(current).build().create(ContentService::class.java))
        }
        return current
    }

    private fun load(type: ContentRequestType, params: Parameters, fetchPolicy: FetchPolicy): Observable<Pair<ContentResultSource, Any>> {
        val env = currentEnv()
        val cache = realmDataSource.get(type, env, params)
                .map<Pair<ContentResultSource, Any>> { ContentResultSource.Cache to it }
        val remote = networkDataSource.get(type, env, params)
                .doOnNext { realmDataSource.set(type, env, params, it.first) }
                .map<Pair<ContentResultSource, Any>> { ContentResultSource.Remote to it.second }
        return when (fetchPolicy) {
            FetchPolicy.CacheOnly -> cache
            FetchPolicy.RemoteOnly -> remote
            // Nothing cached is no error here: the remote answer follows.
            FetchPolicy.CacheThenRemote -> Observable.concat(cache.onErrorResumeNext(Observable.empty()), remote)
            // When the cache has nothing either, the remote error is the one passed on.
            FetchPolicy.RemoteElseCache -> remote.onErrorResumeNext { e: Throwable -> cache.onErrorResumeNext(Observable.error(e)) }
        }
    }

    fun getNode(params: Parameters, fetchPolicy: FetchPolicy): Observable<ContentResult<Node>> =
            load(ContentRequestType.NodeRequest, params, fetchPolicy)
                    .map { ContentResult(it.first, it.second as Node) }

    /**
     * concurrent: the load runs on an io thread instead of the subscriber's.
     */
    fun getIssues(mapping: Parameters, concurrent: Boolean, fetchPolicy: FetchPolicy): Observable<ContentResult<Issue>> =
            load(ContentRequestType.PageRequest, mapping, fetchPolicy)
                    .map { ContentResult(it.first, (it.second as List<*>).filterIsInstance<Node>().toIssue()) }
                    .onIo(concurrent)

    /**
     * An issue of the given nodes as cached, in the order of nids.
     */
    fun updateIssueCache(nids: List<String>, concurrent: Boolean): Observable<ContentResult<Issue>> =
            realmDataSource.observeNodes(currentEnv(), nids)
                    .map { ContentResult(ContentResultSource.Cache, it.toIssue()) }
                    .onIo(concurrent)

    /**
     * Deletes the cached nodes and pages stored more than expireDuration seconds ago.
     */
    fun updateIssueCache(expireDuration: Int, isDebug: Boolean) {
        val deleted = realmDataSource.deleteNodesStoredBefore(Date(System.currentTimeMillis() - expireDuration * 1000L))
        if (isDebug) Timber.d("[NodeRepository] updateIssueCache: $deleted cached nodes deleted")
    }

    fun getNodesReadState(nodeIds: List<String>): Flowable<Map<String, ReadState>> =
            realmDataSource.getReadStates(nodeIds)

    fun getNodesReadCountState(): Flowable<Map<String, Int>> = realmDataSource.getReadCounts()

    fun getReadArticleIds(): Flowable<List<String>> = realmDataSource.getReadNodeIds()

    fun getNodesContentState(nodeIds: List<String>): Flowable<Map<String, Node>> =
            realmDataSource.getNodesById(nodeIds)

    /**
     * Marks the nodes read at tid.
     */
    fun saveNodes(nodeIds: List<String>, tid: String) {
        realmDataSource.setNodesRead(nodeIds, tid)
    }

    private fun <T> Observable<T>.onIo(concurrent: Boolean): Observable<T> =
            if (concurrent) subscribeOn(Schedulers.io()) else this

    /**
     * A page's issue, archives and next-issue nodes go to their places in Issue; the rest are its
     * children, in page order.
     */
    private fun List<Node>.toIssue(): Issue = Issue(
            issueInfo = filterIsInstance<IssueInfo>().firstOrNull(),
            archivesList = filterIsInstance<ArchivesList>().firstOrNull(),
            nextIssueInfo = filterIsInstance<NextIssueInfo>().firstOrNull(),
            children = filter { it !is IssueInfo && it !is ArchivesList && it !is NextIssueInfo }
    )
}
