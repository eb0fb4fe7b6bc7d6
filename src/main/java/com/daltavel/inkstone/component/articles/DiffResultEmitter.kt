/*
 * Wraps a DiffUtil calculation between two item lists as a cold Observable. On subscribe, it
 * computes the diff on a background thread with anko's doAsync. It then emits the new list paired
 * with the result on the UI thread and completes. It checks for disposal before starting and again
 * before emitting, so a subscriber that left mid-calculation gets nothing.
 */
package com.daltavel.inkstone.component.articles

import android.support.v7.util.DiffUtil
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemDiffCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

internal class DiffResultEmitter(
    private val viewModel: NodeContentViewModel,
    internal val oldItems: List<CellItem>,
    internal val newItems: List<CellItem>) : ObservableOnSubscribe<Pair<List<CellItem>, DiffUtil.DiffResult>> {
    override fun subscribe(o: ObservableEmitter<Pair<List<CellItem>, DiffUtil.DiffResult>>) {
        if (o.isDisposed) return
        viewModel.doAsync {
                    val diffCallback = ItemDiffCallback(oldItems, newItems)
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    uiThread {
                        if (!o.isDisposed) {
                            o.onNext(newItems to diffResult)
                            o.onComplete()
                        }
                    }
                }
    }
}
