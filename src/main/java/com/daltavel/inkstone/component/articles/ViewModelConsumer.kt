/*
 * Stores each emitted loading node on the owner's model, then calls updateItems on that model.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer

internal class ViewModelConsumer(private val owner: ReloadContentFunction) : Consumer<LoadingNode> {
    override fun accept(viewModel: LoadingNode) {
        owner.model.loadingNode = viewModel
        owner.model.updateItems()
    }
}
