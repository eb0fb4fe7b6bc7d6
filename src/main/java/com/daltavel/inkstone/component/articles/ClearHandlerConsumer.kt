/*
 * On every load state of any kind, clears the active handler and then drops the reference, so it
 * is not reused.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Consumer

internal class ClearHandlerConsumer(private val viewModel: NodeContentViewModel) : Consumer<DataLoadState<Node>> {
    override fun accept(it: DataLoadState<Node>) {
        viewModel.activeHandler?.clear()
        viewModel.activeHandler = null
    }
}
