package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Consumer
import l.a.b_2

/**
 * Only calls b_2.a with a fixed tag; the action's contents are ignored.
 */
object QuestionAnsLogConsumer : Consumer<ChildNodePresentViewAction> {
    override fun accept(e: ChildNodePresentViewAction) {
        b_2.a("QuestionAnsCellViewModelIO")
    }

}
