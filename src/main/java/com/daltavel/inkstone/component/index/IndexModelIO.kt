/*
 * Describes the issue data source the index reads from: a stream of load states, calls to reload
 * or cancel, and streams of changed node content and read states keyed by node id.
 */
package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.manager.ContentResult
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.Optional
import io.reactivex.Observable
import java.util.Date

interface IndexModelIO: DisposableIO {
    val dataLoad: Observable<DataLoadState<Issue>>

    fun reloadData(params: List<Pair<String, String>>, force: Boolean = false, isLoadedForUpNext: Boolean = false)
    fun reloadNodes(nodesIds: List<String>)
    fun cancelLoadData()

    val issueDateDidChange: Observable<Optional<Pair<Date, Boolean>>>

    fun setData(data: ContentResult<Issue>, withStateChange: Boolean, isLoadedForUpNext: Boolean, requestParams: List<Pair<String, String>>)

    fun getNodesContentChange(idList: List<String> = emptyList()): Observable<Map<String, Node>>

    /**
     * IssueConsumer both subscribes to this and calls blockingFirst on it, which blocks the
     * calling thread until the first map arrives.
     */
    fun getNodesReadStateChange(idList: List<String> = emptyList()): Observable<Map<String, ReadState>>

    fun getNode(nid: String): Node?

    fun getReqParams(issueDate: String? = null): List<Pair<String, String>>
}
