/*
 * On each scroll-down click, calls the no-argument accept imported from util on the view model's
 * scrollDownRelay.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

class ScrollDownConsumer(private val binder: ArticleInteractionBinder) : Consumer<Unit> {
    override fun accept(t: Unit) {
        binder.viewModel.scrollDownRelay.accept()
    }
}
