/*
 * Turns each view action into a timer Observable that re-emits the same action, delaying only the
 * first action after isFirst is set and flagging that case for scrolling.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class DelayedViewActionMapper(private val fragment: NodeRootFragment): Function<ChildNodePresentViewAction, Observable<ChildNodePresentViewAction>> {
    override fun apply(t: ChildNodePresentViewAction): Observable<ChildNodePresentViewAction> {
        // Example: with isFirst true the action arrives after 100 ms; every later call uses 0 ms
        // until ShowFlagConsumer sets isFirst again.
        val delay = if (fragment.isFirst) 100L else 0L
        if (fragment.isFirst) {
            fragment.shouldScroll = true
            fragment.isFirst = false
        }
        return Observable.timer(delay, TimeUnit.MILLISECONDS).map(ViewActionMapper(t))
    }

}
