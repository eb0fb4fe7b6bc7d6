package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Only calls Timber.d with a fixed tag; the action's contents are ignored.
 */
object QuestionAnsLogConsumer : Consumer<ChildNodePresentViewAction> {
    override fun accept(e: ChildNodePresentViewAction) {
        Timber.d("QuestionAnsCellViewModelIO")
    }

}
