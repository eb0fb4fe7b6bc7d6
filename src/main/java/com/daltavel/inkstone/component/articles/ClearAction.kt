/*
 * Drops the owner's share subscription reference once that stream ends.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Action

internal class ClearAction(private val owner: NodeContentBaseViewModel) : Action {
    override fun run() {
        owner.shareDisposable = null
    }
}
