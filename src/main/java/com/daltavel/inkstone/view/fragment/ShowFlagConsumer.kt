/*
 * Marks the NodeRootFragment as first again so DelayedViewActionMapper applies its initial delay
 * to the next action.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class ShowFlagConsumer(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.isFirst = true
    }

}
