package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.config.ImageRenditions
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.config.SourceIdConfig
import com.daltavel.inkstone.di.NetworkModule
import com.daltavel.inkstone.di.RealmModule
import com.daltavel.inkstone.manager.ContentResultSource
import com.daltavel.inkstone.manager.InkstoneAppNetworkError
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.network.api.ContentService
import com.daltavel.inkstone.network.api.QuerySigner
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.settings.UserSettingsImpl
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import io.realm.Realm
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * NodeRepository against the content stand-in on loopback, with di/NetworkModule's Gson and Retrofit.
 */
@RunWith(RobolectricTestRunner::class)
class NodeRepositoryTest {

    @get:Rule val content = ContentStandIn()
    private val server get() = content.server
    private lateinit var realm: Realm
    private lateinit var repository: NodeRepository

    @Before
    fun startServerAndApp() {
        val app = RuntimeEnvironment.getApplication()
        val settings: UserSettings = UserSettingsImpl(StorageIOImpl(app), app)
        settings.setApiEndpoint(server.baseUrl())
        val gson = NetworkModule().provideGson()
        val retrofit = NetworkModule().provideRetrofit(settings, OkHttpClient(), gson)
        realm = RealmModule().provideRealm(app)
        repository = NodeRepository(settings, retrofit,
                NetworkDataSource(retrofit.create(ContentService::class.java), gson), RealmDataSource(realm, app, gson))
    }

    @After
    fun stop() {
        // Closing the Realm after each test releases the instance for the next test's setup.
        realm.close()
    }

    /** The pairs ContentManager adds to every content request, then signed. */
    private fun query(vararg pairs: Pair<String, String>) = QuerySigner.buildSignedQuery(pairs.toList() +
            listOf(IssueApiParams.appIdOptionKey to SourceIdConfig.sourceId,
                    IssueApiParams.imageStylesOptionKey to ImageRenditions.renditionSpecs))

    /**
     * The latest-issue query, built again on each read.
     */
    private val latest get() = query(IssueApiParams.typeKey to IssueApiParams.issueValue, IssueApiParams.idKey to IssueApiParams.latestKey)

    private fun node(id: String) = query(IssueApiParams.typeKey to IssueApiParams.nodeKey, IssueApiParams.idKey to id)

    /** Lets the main looper run (results are delivered there) until the stream ends. */
    private fun <T> Observable<T>.await(): TestObserver<T> {
        val observer = test()
        // Idles the main looper until the observer has completed or errored, so the values and
        // errors are complete when it returns.
        idleUntil { observer.isTerminated }
        return observer
    }

    /**
     * take(1) ends a stream that would otherwise stay open, so the await can finish.
     */
    private fun <T> Flowable<T>.first(): T = take(1).toObservable().await().values().single()

    @Test
    fun latestIssueAndAnArticleComeFromTheServerThenFromTheCacheWithTheServerStopped() {
        // RemoteOnly goes straight to the server and tags the result as Remote.
        val issue = repository.getIssues(latest, true, FetchPolicy.RemoteOnly).await().values().single()
        assertEquals(ContentResultSource.Remote, issue.source)
        assertEquals("1001", issue.result.issueInfo!!.id)
        // Children keep server order: five articles and one node, 3001, that the filter below does
        // not count as an Article.
        assertEquals(listOf("2001", "2002", "2003", "2004", "2005", "3001"), issue.result.children.map { it.id })
        assertEquals(listOf("article", "video", "gallery", "article", "breaking news"),
                issue.result.children.filterIsInstance<Article>().map { it.type })
        assertEquals(listOf("1001", "1000", null, "4000", "3000", "7000"), issue.result.archivesList!!.issues!!.map { it.id })
        assertEquals(2, issue.result.nextIssueInfo!!.nextIssue!!.size)
        val article = repository.getNode(node("2001"), FetchPolicy.RemoteOnly).await().values().single()
        assertEquals(ContentResultSource.Remote, article.source)
        assertEquals("The bridge opened at dawn after two years of repairs.", (article.result as Article).bodyText)

        // Everything after this point can only come from what the two remote calls cached.
        server.stop()

        // With the server down, RemoteElseCache falls back to the cache, and the cached issue is
        // equal to the remote one.
        val cachedIssue = repository.getIssues(latest, true, FetchPolicy.RemoteElseCache).await().values().single()
        assertEquals(ContentResultSource.Cache, cachedIssue.source)
        assertEquals(issue.result, cachedIssue.result)
        val cachedArticle = repository.getNode(node("2001"), FetchPolicy.CacheOnly).await().values().single()
        assertEquals(ContentResultSource.Cache, cachedArticle.source)
        assertEquals((article.result as Article).bodyText, (cachedArticle.result as Article).bodyText)
    }

    @Test
    fun anUnknownNodeGivesTheAppsNetworkError() {
        // The server's not_found answer arrives as an InkstoneAppNetworkError holding one error
        // with that code.
        val error = repository.getNode(node("9999"), FetchPolicy.RemoteOnly).await().errors().single()
        assertEquals("not_found", (error as InkstoneAppNetworkError).errors.single().code)
    }

    @Test
    fun theServerReceivesTheAppParametersSignedWithTheAccessToken() {
        repository.getNode(node("2001"), FetchPolicy.RemoteOnly).await()

        // Exactly one request is expected, so the repository made no extra calls.
        val received = server.requests().single()
        assertTrue(received, received.startsWith("/content/node?"))
        // The signed text is everything between the question mark and the hash parameter, which
        // comes last.
        val signed = received.substringAfter('?').substringBefore("&hash=")
        val pairs = signed.split("&").map { it.split("=").let { (k, v) -> URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8") } }
        assertEquals(listOf("type" to "node", "id" to "2001", "option[app_id]" to "324860",
                "option[image_styles]" to "portrait_mq,portrait_lq,portrait,750x470,750x470_lq,540x960,540x960_lq"), pairs)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("test-key".toByteArray(), "HmacSHA256")) }
        val hash = mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(hash, received.substringAfter("&hash="))
    }

    @Test
    fun cacheThenRemoteGivesTheCachedCopyFirst() {
        // The first fetch fills the cache, so the next call has a cached copy to give.
        repository.getNode(node("2002"), FetchPolicy.RemoteOnly).await()

        // CacheThenRemote emits twice: the cached copy first, then the server's answer.
        val results = repository.getNode(node("2002"), FetchPolicy.CacheThenRemote).await().values()
        assertEquals(listOf(ContentResultSource.Cache, ContentResultSource.Remote), results.map { it.source })
    }

    @Test
    fun nodesOfALoadedIssueAreFoundInTheCacheInTheGivenOrder() {
        repository.getIssues(latest, true, FetchPolicy.RemoteOnly).await()

        // The children follow the given id order, and an id not in the cache, 7777, still gives a
        // child with a null title.
        val issue = repository.updateIssueCache(listOf("2003", "2001", "7777"), true).await().values().single()
        assertEquals(ContentResultSource.Cache, issue.source)
        assertEquals(listOf("Winter markets in pictures", "Harbour bridge reopens", null),
                issue.result.children.map { (it as Article).title })
    }

    @Test
    fun readNodesAreMarkedAndCountedPerRead() {
        // Two reads at different times: 2001 is counted twice, 2002 once.
        repository.saveNodes(listOf("2001", "2002"), "2026-12-15T08:00")
        repository.saveNodes(listOf("2001"), "2026-12-15T09:00")

        assertEquals(mapOf("2001" to ReadState.Read, "2003" to ReadState.Unread),
                repository.getNodesReadState(listOf("2001", "2003")).first())
        assertEquals(mapOf("2001" to 2, "2002" to 1), repository.getNodesReadCountState().first())
    }

    @Test
    fun clearingTheCacheDropsWhatIsOlderThanTheExpiry() {
        repository.getNode(node("2001"), FetchPolicy.RemoteOnly).await()
        // The pause gives the cached node a nonzero age, so an expiry of 0 seconds counts it as
        // old.
        Thread.sleep(5)

        // With a one-hour expiry the node stays; with 0 it is dropped.
        repository.updateIssueCache(3600, false)
        repository.getNode(node("2001"), FetchPolicy.CacheOnly).await().assertValueCount(1)
        repository.updateIssueCache(0, false)
        // A CacheOnly miss ends in NoSuchElementException rather than an empty result.
        repository.getNode(node("2001"), FetchPolicy.CacheOnly).await().assertError(NoSuchElementException::class.java)
    }
}
