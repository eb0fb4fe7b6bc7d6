/*
 * Logs each view action at debug level, then forwards it unchanged to the shared view model's
 * childNodeDidPresent relay.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.functions.Consumer

internal class ViewActionLogConsumer(private val fragment: NodeContentFragment): Consumer<ChildNodePresentViewAction> {
    override fun accept(it: ChildNodePresentViewAction) {
        timber.log.Timber.d("presentViewAction = $it")
        fragment._shareViewModel.childNodeDidPresent.accept(it)
    }

}
