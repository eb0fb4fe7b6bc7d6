/*
 * Forwards each emitted integer unchanged to the content fragment's view model as a next-issue
 * update.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ArticlePositionConsumer(
        private val fragment: NodeContentFragment
): Consumer<Int> {
    override fun accept(it: Int) {
        fragment.viewModel.nextIssueUpdate.accept(it)
    }

}
