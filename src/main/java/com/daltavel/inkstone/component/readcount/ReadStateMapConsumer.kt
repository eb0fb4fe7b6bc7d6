/*
 * Applies a map of article ids to read states onto the read-count cells in both of the view
 * model's cell stores. It then publishes the number of Read entries with the map's size, for
 * example (2, 3) for three entries of which two are Read.
 */
package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

internal class ReadStateMapConsumer(private val viewModel: ReadCountPageViewModel) : Consumer<Map<String, ReadState>> {

    override fun accept(readStateMap: Map<String, ReadState>) {

        fun applyReadStates(cellItems: List<CellItem>) {
            cellItems.filterIsInstance<ReadCountCellItem>().forEach { cell ->
                cell.articleId?.let {
                    // Articles missing from the map fall back to Unread, and cells without an
                    // article id are left unchanged.
                    cell.setReadState(readStateMap[it] ?: ReadState.Unread)
                }
            }
        }

        // update cell items
        applyReadStates(viewModel.readCountCellItemStore.cellItems)
        applyReadStates(viewModel.articleIndexCellItemStore.cellItems)

        // update read count
        viewModel.updateReadCountRelay.accept(Pair(readStateMap.filterValues { it == ReadState.Read }.size, readStateMap.size))
    }

}
