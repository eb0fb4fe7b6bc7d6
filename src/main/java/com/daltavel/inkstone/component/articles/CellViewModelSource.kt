/*
 * Builds the cell list for one node on a background task and emits it once, then completes, as an
 * Observable source.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.GenericNode
import com.daltavel.inkstone.model.Node
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import timber.log.Timber
import org.jetbrains.anko.doAsync

class CellViewModelSource(
        private val viewModel: NodeContentViewModel,
        private val node: Node?,
        private val context: NodeContentViewModelState
) : ObservableOnSubscribe<List<CellItem>> {

    override fun subscribe(o: ObservableEmitter<List<CellItem>>) {
        // A disposed emitter or a GenericNode gets nothing, not even onComplete, so that stream
        // stays silent.
        if (o.isDisposed || node is GenericNode) return

        viewModel.doAsync {
            val list = viewModel.createCellViewModel(node, context, o)

            // A null list, or disposal during the build, emits nothing; the emitter itself is also
            // handed to createCellViewModel.
            if (!o.isDisposed && list != null) {
                Timber.d("createCellViewModel of <${node?.type}> ${node?.id}: finish creation")
                o.onNext(list)
                o.onComplete()
            }
        }

    }
}
