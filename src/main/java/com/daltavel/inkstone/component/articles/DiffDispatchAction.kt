/*
 * Runs as an Anko async block. It computes a DiffUtil result between the owner's old and new item
 * lists, emits the new list paired with that diff as a single item, and then completes.
 */
package com.daltavel.inkstone.component.articles

import android.support.v7.util.DiffUtil
import com.daltavel.inkstone.component.cell.ItemDiffCallback
import io.reactivex.ObservableEmitter
import org.jetbrains.anko.AnkoAsyncContext

internal class DiffDispatchAction(
        private val owner: DiffResultEmitter,
        private val emitter: ObservableEmitter<Pair<List<Any>, DiffUtil.DiffResult>>)
    : (AnkoAsyncContext<NodeContentViewModel>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<NodeContentViewModel>) {
        dispatchDiff(context)
    }

    private fun dispatchDiff(context: AnkoAsyncContext<NodeContentViewModel>) {
        val result = DiffUtil.calculateDiff(ItemDiffCallback(owner.oldItems, owner.newItems))
        // If the subscriber disposed while the diff was being computed, nothing is emitted and the
        // computed result is dropped.
        if (!emitter.isDisposed) {
            emitter.onNext(Pair(owner.newItems, result))
            emitter.onComplete()
        }
    }
}
