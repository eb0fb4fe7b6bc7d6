/*
 * Handles a failed node load. A CompositeException is unwrapped to its first inner error when
 * there is one. That error is logged and pushed to the view model as an Error load state.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.DataLoadState
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import logging.core.Logger

class ArticleLoadErrorHandler(private val viewModel: NodeContentBaseViewModel) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        var throwable: Throwable = it
        if (it is CompositeException)
            it.exceptions?.firstOrNull()?.let {
                throwable = it
            }
        Logger.exception(throwable)
        viewModel.dataLoadRelay.accept(DataLoadState.Error(throwable))
    }
}
