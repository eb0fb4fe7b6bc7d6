package com.daltavel.inkstone.component.data

import android.content.Context
import com.google.gson.Gson
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.realm.ArticleRO
import com.daltavel.inkstone.model.realm.NodeReadState
import com.daltavel.inkstone.model.db.Timestamped
import com.daltavel.inkstone.network.api.SignedQuery
import io.reactivex.Flowable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import org.jetbrains.anko.runOnUiThread
import java.util.Date

/**
 * Reads and writes cached articles and read states in the given Realm. Writes are posted to the UI
 * thread through the context.
 */
class RealmDataSource(
        private var _realm: Realm,
        private var _context: Context,
        private var _gson: Gson
) : DataSource<ContentRequestType, String, SignedQuery, Any> {

    /**
     * Get read nodes with nids from realm
     */
    private fun getNodesReadStateResult(nodeIds: List<String>): Flowable<RealmResults<NodeReadState>> {
        // An empty id list completes without emitting, so subscribers never receive an empty map.
        if (nodeIds.isEmpty()) return Flowable.empty()
        // The stream re-emits whenever the matching rows change. Only results that report isLoaded
        // are passed on.
        return _realm.where(NodeReadState::class.java).apply {
            `in`("nid", nodeIds.toTypedArray())
        }.findAll().asFlowable().filter { it.isLoaded }
    }

    /**
     * Variant with no id filter: it covers every stored read state.
     */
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
        return getNodesReadStateResult().map { it.map { it.nid } }
    }

    fun getReadCounts(): Flowable<Map<String, Int>> {
        // Counts rows per nid, so a node with three stored read states maps to 3.
        return getNodesReadStateResult().map { it.groupBy { it.nid }.mapValues { it.value.size } }
    }

    /**
     * Get nodes with nids from realm
     */
    fun getNodesById(nodeIds: List<String>): Flowable<Map<String, Node>> {
        // Same empty-list rule as the read-state query. Only full (non-lite) articles are
        // returned.
        if (nodeIds.isEmpty()) return Flowable.empty()
        return _realm.where(ArticleRO::class.java).apply {
            equalTo("isLite", false)
            `in`("nid", nodeIds.toTypedArray())
        }.findAll().asFlowable().filter { it.isLoaded }.map { it.getNodeMap() }
    }

    /**
     * The write helpers below run inside this block. A Realm instance may only be used on the
     * thread it belongs to.
     */
    private fun runOnUiThread(block: Context.() -> Unit) {
        _context.runOnUiThread(block)
    }

    /**
     * Set nodes with nids to read on realm
     */
    fun setNodesRead(nodeIds: List<String>, time: String) {
        // Returns before the write happens. The write runs later on the UI thread.
        runOnUiThread {
            setNodesReadOnRealm(nodeIds, time, this)
        }
    }

    fun observeNodes(env: String, nids: List<String>): Observable<List<Node>> {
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

    fun getRawValue(type: ContentRequestType, env: String, input: SignedQuery): Observable<String> {
        debug("get(type: $type, env: $env, input: $input)")
        return when (type) {
            is ContentRequestType.NodeRequest -> {
                // Node requests need an "id" entry in the query map. Without it the stream fails
                // at once and nothing is read.
                val nodeId = input.queryMap["id"] as String?
                        ?: return Observable.error(RuntimeException("Invalid input, node id is missing!"))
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
        // For example, env "prod", nodeId "42" and lite true give "prod_42_lite".
        return env + "_" + nodeId + (if (lite) "_lite" else "_full")
    }

    fun set(type: ContentRequestType, env: String, input: SignedQuery, data: String) {
        debug("set(type: $type, env: $env, input: $input)")
        runOnUiThread {
            when (type) {
                else -> {
                    saveNodes(env, input, type, data)
                }
            }
        }
    }

    /**
     * Only Timestamped objects get a new timestamp. Anything else, including null, is left
     * unchanged.
     */
    private fun stampUpdated(o: io.realm.RealmModel?) {
        if (o is Timestamped) o.timestamp = Date()
    }

    private fun articleQuery(env: String, nid: String): RealmQuery<ArticleRO> =
            _realm.where(ArticleRO::class.java).apply {
                equalTo("env", env)
                equalTo("nid", nid)
            }

    /**
     * Parses the raw JSON: a single Node for node requests, a list of Node for every other type.
     */
    fun get(type: ContentRequestType, env: String, input: SignedQuery): Observable<Any> {
        debug("get(type: $type, env: $env, input: $input)")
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

}
