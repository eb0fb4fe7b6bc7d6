/*
 * Forwards every Unit emission to the action relay of the binder's nested view model, ignoring the
 * value.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.util.accept
import io.reactivex.functions.Consumer

internal class ActionConsumer<T>(
    private val viewModel: ArticleInteractionBinder
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        viewModel.viewModel.actionRelay.accept()
    }
}
