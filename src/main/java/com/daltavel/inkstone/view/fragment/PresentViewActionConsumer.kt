/*
 * Stores each incoming view action on the NodeRootFragment's presentViewAction field, replacing
 * any previous value.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.functions.Consumer

internal class PresentViewActionConsumer(private val fragment: NodeRootFragment): Consumer<ChildNodePresentViewAction> {
    override fun accept(it: ChildNodePresentViewAction) {
        fragment.presentViewAction = it
    }
}
