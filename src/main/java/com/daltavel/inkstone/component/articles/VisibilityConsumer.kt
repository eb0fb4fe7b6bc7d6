/*
 * Passes each cell item and its visibility flag, unchanged and paired, to the visibility relay of
 * the binder's nested view model.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.functions.Consumer

internal class VisibilityConsumer<T>(
    private val viewModel: ArticleInteractionBinder
) : Consumer<Pair<CellItem, Boolean>> {

    override fun accept(t: Pair<CellItem, Boolean>) {
        val (item, isVisible) = t
        viewModel.viewModel.visibilityRelay.accept(Pair(item,isVisible))
    }
}
