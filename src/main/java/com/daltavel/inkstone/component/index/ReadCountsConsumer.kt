package com.daltavel.inkstone.component.index

import com.daltavel.inkstone.model.ReadState
import io.reactivex.functions.Consumer

/**
 * Applies each incoming read-state map to both the list and image cell stores;
 * CellItemsReadCountApplier sets articles missing from the map to Unread.
 */
internal class ReadCountsConsumer(val viewModel: IndexViewModel) : Consumer<Map<String, ReadState>> {
    override fun accept(readCountsData: Map<String, ReadState>) {
        CellItemsReadCountApplier(readCountsData).apply {
            applyReadCounts(viewModel._cellItemsStore.cellItems)
            applyReadCounts(viewModel._imageCellItemsStore.cellItems)
        }
    }
}
