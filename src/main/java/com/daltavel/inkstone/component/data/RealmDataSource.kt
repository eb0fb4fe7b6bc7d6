/*
 * Local Realm cache for node and page JSON, stored as ArticleRO rows, and for read marks, stored
 * as NodeReadState rows. get goes through getRawValue to fetchLocal or fetchRemote. Those look up
 * a row on the main thread and pass its JSON to emit, and get then parses it with _gson. set
 * stores a response through saveNodes in one transaction, while setNodesRead and setNodeStatus
 * write read marks. Writes and cached lookups are posted through runOnUiThread, so they can finish
 * after the calling method returns. The read-state and node flowables query _realm on the caller's
 * thread and emit again when Realm reports changes.
 */
package com.daltavel.inkstone.component.data

import android.content.Context
import com.google.gson.Gson
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.realm.ArticleRO
import com.daltavel.inkstone.model.realm.NodeReadState
import com.daltavel.inkstone.model.db.Timestamped
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.network.api.Parameters
import com.daltavel.inkstone.util.urlEncoded
import com.google.gson.JsonParser
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import org.jetbrains.anko.runOnUiThread
import java.util.Date

class RealmDataSource(
        private var _realm: Realm,
        private var _context: Context,
        internal var _gson: Gson
) : DataSource<ContentRequestType, String, Parameters, Any> {

    /**
     * Get read nodes with nids from realm
     */
    private fun getNodesReadStateResult(nodeIds: List<String>): Flowable<RealmResults<NodeReadState>> {
        // An empty id list gives a flowable that completes at once, so getReadStates then emits no
        // map at all, not an empty one.
        if (nodeIds.isEmpty()) return Flowable.empty()
        // The results flowable emits again whenever matching rows change; result sets that are not
        // yet loaded are skipped.
        return _realm.where(NodeReadState::class.java).apply {
            `in`("nid", nodeIds.toTypedArray())
        }.findAll().asFlowable().filter { it.isLoaded }
    }

    private fun getNodesReadStateResult(): Flowable<RealmResults<NodeReadState>> {
        return _realm.where(NodeReadState::class.java).findAll().asFlowable().filter { it.isLoaded }
    }

    /**
     * Get read states from realm
     */
    fun getReadStates(nodeIds: List<String>): Flowable<Map<String, ReadState>> {
        return getNodesReadStateResult(nodeIds).map {
            it.getReadStatesMap(nodeIds)
        }
    }

    /**
     * Get read nodes' ids from realm
     */
    fun getReadNodeIds(): Flowable<List<String>> {
        // There is one entry per stored read state, so a node read at two times appears twice.
        return getNodesReadStateResult().map { it.map { it.nid } }
    }

    fun getReadCounts(): Flowable<Map<String, Int>> {
        // E.g. rows 5_100, 5_200 and 7_100 give {5=2, 7=1}; nodes never read are absent.
        return getNodesReadStateResult().map { it.groupBy { it.nid }.mapValues { it.value.size } }
    }

    /**
     * Get nodes with nids from realm
     */
    fun getNodesById(nodeIds: List<String>): Flowable<Map<String, Node>> {
        // Same empty-list rule as getNodesReadStateResult.
        if (nodeIds.isEmpty()) return Flowable.empty()
        return _realm.where(ArticleRO::class.java).apply {
            // Only full rows count, so a node cached only as a lite row from a page is missing
            // from the map; no env filter is applied.
            equalTo("isLite", false)
            `in`("nid", nodeIds.toTypedArray())
        }.findAll().asFlowable().filter { it.isLoaded }.map { it.getNodeMap() }
    }

    internal fun runOnUiThread(block: Context.() -> Unit) {
        // Anko runs the block on the main thread, with the context as its receiver.
        _context.runOnUiThread(block)
    }

    /**
     * Set nodes with nids to read on realm
     */
    fun setNodesRead(nodeIds: List<String>, time: String) {
        // Returns before the write happens; the time string becomes part of each stored key.
        runOnUiThread {
            setNodesReadOnRealm(nodeIds, time, this)
        }
    }

    fun observeNodes(env: String, nids: List<String>): Observable<List<Node>> {
        // Each subscription starts its own NodeListSource on this data source.
        return Observable.create { emitter ->
            observeNodesOnRealm(nids, env, emitter)
        }
    }

    fun setNodeStatus(nid: Int, value: Boolean) {
        runOnUiThread {
            setNodeStatusOnRealm(nid, value, this)
        }
    }

    override val tag: String
        get() = RealmDataSource::class.java.simpleName

    fun getRawValue(type: ContentRequestType, env: String, input: Parameters): Observable<String> {
        debug("get(type: $type, env: $env, input: $input)")
        return when (type) {
            is ContentRequestType.NodeRequest -> {
                // A missing id fails the returned stream right away, without touching Realm.
                val nodeId = input.queryMap["id"] as String?
                        ?: return Observable.error(RuntimeException("Invalid input, node id is missing!"))
                // Nothing is read until the stream is subscribed.
                Observable.create { emitter ->
                    fetchLocal(env, nodeId, type, emitter, input)
                }
            }
            is ContentRequestType.PageRequest -> {
                Observable.create { emitter ->
                    fetchRemote(env, input, type, emitter)
                }
            }
            else -> Observable.empty<String>()
        }
    }

    private fun buildKey(env: String, nodeId: String, lite: Boolean): String {
        // E.g. env prod, node 42 and lite false give prod_42_full. A node's full and lite rows get
        // distinct keys, and so do the rows of each env.
        return env + "_" + nodeId + (if (lite) "_lite" else "_full")
    }

    fun set(type: ContentRequestType, env: String, input: Parameters, data: String) {
        debug("set(type: $type, env: $env, input: $input)")
        // The when has only an else branch, so every request type is stored through saveNodes.
        runOnUiThread {
            when (type) {
                else -> {
                    saveNodes(env, input, type, data)
                }
            }
        }
    }

    private fun stampUpdated(o: io.realm.RealmModel?) {
        // Only models implementing Timestamped get a save time, and deleteNodesStoredBefore
        // filters on that time.
        if (o is Timestamped) o.setTimestamp(Date())
    }

    /**
     * Builds a fresh query on each call; callers add the isLite condition, so each lookup needs
     * its own query.
     */
    internal fun articleQuery(env: String, nid: String): RealmQuery<ArticleRO> =
            _realm.where(ArticleRO::class.java).apply {
                equalTo("env", env)
                equalTo("nid", nid)
            }

    fun get(type: ContentRequestType, env: String, input: Parameters): Observable<Any> {
        debug("get(type: $type, env: $env, input: $input)")
        // getRawValue only emits for node and page requests, so the else branch parses page JSON
        // as a list of Node. A parse failure becomes a stream error and is logged below.
        return getRawValue(type, env, input)
                .map<Any> { json ->
                    when (type) {
                        is ContentRequestType.NodeRequest -> _gson.fromJson(json, NodeTypeToken().type.rawTypeOf())
                        else -> _gson.fromJson(json, NodeListTypeToken().type.rawTypeOf())
                    }
                }
                .doOnNext {
                    debug("get(type: $type, env: $env, input: $input): result: $it")
                }
                .doOnError {
                    error("get(type: $type, env: $env, input: $input): error: $it")
                }
    }

    /**
     * Reads a cached node: its full form when stored, else the lite form kept from an issue page.
     * Fails with NoSuchElementException when neither is cached.
     */
    private fun fetchLocal(env: String, nodeId: String, type: ContentRequestType, emitter: ObservableEmitter<String>, input: Parameters) {
        runOnUiThread {
            // E.g. a node saved only as part of a page has just a lite row, so its lite JSON is
            // returned.
            val article = articleQuery(env, nodeId).equalTo("isLite", false).findFirst()
                    ?: articleQuery(env, nodeId).equalTo("isLite", true).findFirst()
            emit(emitter, article?.json, "No cached node (type: $type, env: $env, input: $input)")
        }
    }

    /**
     * Reads the stored copy of the page the server answered for the same query.
     */
    private fun fetchRemote(env: String, input: Parameters, type: ContentRequestType, emitter: ObservableEmitter<String>) {
        runOnUiThread {
            // Pages are saved as lite rows keyed by pageId, so the same query map finds the same
            // row.
            val page = articleQuery(env, pageId(input)).equalTo("isLite", true).findFirst()
            emit(emitter, page?.json, "No cached page (type: $type, env: $env, input: $input)")
        }
    }

    private fun emit(emitter: ObservableEmitter<String>, json: String?, missing: String) {
        // Once the subscriber has disposed, the lookup result is dropped and nothing is emitted.
        if (emitter.isDisposed) return
        // A missing row and a blank JSON value both fail with NoSuchElementException, which
        // carries the given message.
        if (json.isNullOrBlank()) {
            emitter.onError(NoSuchElementException(missing))
        } else {
            emitter.onNext(json)
            emitter.onComplete()
        }
    }

    /**
     * A page is stored under its query's type, id and date, e.g. "issue_latest" or
     * "issue_date_2026-12-14" (the query map holds URL-encoded keys).
     */
    private fun pageId(input: Parameters): String =
            listOfNotNull(input.queryMap[IssueApiParams.typeKey], input.queryMap[IssueApiParams.idKey],
                    input.queryMap[IssueApiParams.dateOptionKey.urlEncoded()]).joinToString("_")

    /**
     * A node request's answer is stored as the node's full form. A page is stored whole (see
     * pageId), and each of its nodes that has an id as that node's lite form.
     */
    private fun saveNodes(env: String, input: Parameters, type: ContentRequestType, data: String) {
        // A node request without an id in the query map saves nothing. For any other type, data
        // must be a JSON array. E.g. [{"id":"1"},{"id":"2"},"x"] gives lite rows for nodes 1 and 2
        // plus one lite row for the whole page; the string element is kept only inside the page
        // row.
        val rows = when (type) {
            is ContentRequestType.NodeRequest -> listOf(articleRO(env, input.queryMap[IssueApiParams.idKey] ?: return, false, data))
            else -> JsonParser().parse(data).asJsonArray
                    .filter { it.isJsonObject && it.asJsonObject.has("id") }
                    .map { articleRO(env, it.asJsonObject["id"].asString, true, it.toString()) } +
                    articleRO(env, pageId(input), true, data)
        }
        // One transaction writes all the rows together; copyToRealmOrUpdate overwrites any stored
        // row with the same primary key.
        _realm.executeTransaction { realm ->
            rows.forEach {
                // The row is stamped before copying, so the stored row carries this save time.
                stampUpdated(it)
                realm.copyToRealmOrUpdate(it)
            }
        }
    }

    private fun articleRO(env: String, nid: String, lite: Boolean, json: String) = ArticleRO().apply {
        key = buildKey(env, nid, lite)
        this.env = env
        this.nid = nid
        isLite = lite
        this.json = json
    }

    private fun observeNodesOnRealm(nids: List<String>, env: String, emitter: ObservableEmitter<List<Node>>) {
        NodeListSource(this, nids, env).subscribe(emitter)
    }

    /**
     * One read state per node and time; the same time stored twice counts once.
     */
    private fun setNodesReadOnRealm(nodeIds: List<String>, time: String, context: Context) {
        // E.g. node 42 at time 100 is stored under key 42_100; all ids are written in one
        // transaction.
        _realm.executeTransaction { realm ->
            nodeIds.forEach { id ->
                realm.copyToRealmOrUpdate(NodeReadState().apply {
                    key = id + "_" + time
                    nid = id
                    this.time = time
                })
            }
        }
    }

    /**
     * true marks the node read now; false forgets all its reads.
     */
    private fun setNodeStatusOnRealm(nid: Int, value: Boolean, context: Context) {
        if (value) {
            // Marks the node read with the current time in milliseconds since the epoch, as a
            // string.
            setNodesReadOnRealm(listOf(nid.toString()), Date().time.toString(), context)
        } else {
            // Deletes every stored read time for the node, so getReadCounts no longer lists it.
            _realm.executeTransaction { realm ->
                realm.where(NodeReadState::class.java).equalTo("nid", nid.toString()).findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Read for each id with at least one stored read state, Unread for the others.
     */
    private fun RealmResults<NodeReadState>.getReadStatesMap(nodeIds: List<String>): Map<String, ReadState> {
        // E.g. ids [1, 2] with stored reads for 1 give {1=Read, 2=Unread}; a repeated id appears
        // once in the map.
        val readIds = map { it.nid }.toSet()
        return nodeIds.associateWith { if (it in readIds) ReadState.Read else ReadState.Unread }
    }

    /**
     * nid to parsed node, for the rows that hold JSON.
     */
    private fun RealmResults<ArticleRO>.getNodeMap(): Map<String, Node> =
            filter { !it.json.isNullOrBlank() }.associate {
                // If two rows share a nid, such as one per env, the later row in the results wins.
                it.nid to _gson.fromJson<Node>(it.json, NodeTypeToken().type.rawTypeOf())
            }

    /**
     * Deletes the cached nodes and pages stored before the given time; gives how many went.
     */
    fun deleteNodesStoredBefore(date: Date): Int {
        var count = 0
        // executeTransaction runs synchronously, so count is set before it is returned; read-state
        // rows are not touched.
        _realm.executeTransaction { realm ->
            val old = realm.where(ArticleRO::class.java).lessThan("timestamp", date).findAll()
            count = old.size
            old.deleteAllFromRealm()
        }
        return count
    }

}
