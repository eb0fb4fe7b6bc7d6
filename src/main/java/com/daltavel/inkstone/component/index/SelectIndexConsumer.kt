package com.daltavel.inkstone.component.index

import io.reactivex.functions.Consumer

/**
 * Opens the node at each emitted index through the view model's openNode.
 */
internal class SelectIndexConsumer(val viewModel: IndexViewModel) : Consumer<Int> {

    override fun accept(index: Int) {
        viewModel.openNode(index)
    }
}
