/*
 * Contract for a cell that loads on demand, exposing its loading state, a stream of LoadingNode
 * load requests, and stopLoading.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import io.reactivex.Observable

interface LoadingNode : CellItem, DisposableIO, CellRefreshListener{
    val loading: Observable<Boolean>
    val loadRequests: Observable<LoadingNode>
    fun stopLoading()
}
