/*
 * Contract between the opinion node model and its view model: dataLoad and node are outputs, while
 * cancelLoadData and reloadParentNodeData start or stop loading.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.Observable

interface OpinionNodeContentModelIO : ViewModelIO, DisposableIO {
    // Outputs
    val dataLoad: Observable<DataLoadState<Node>>
    val node: Node?

    // Triggers
    fun cancelLoadData()

    fun reloadParentNodeData(parentNid: String)
}
