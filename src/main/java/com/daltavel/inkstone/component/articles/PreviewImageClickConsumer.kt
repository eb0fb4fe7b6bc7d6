package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

/**
 * A tap on an item of the issue widget's lists counts as an event of the page's cells.
 */
class PreviewImageClickConsumer(private val binder: ArticleInteractionBinder) : Consumer<Int> {
    override fun accept(index: Int) {
        binder.viewModel.itemEventRelay.accept()
    }
}
