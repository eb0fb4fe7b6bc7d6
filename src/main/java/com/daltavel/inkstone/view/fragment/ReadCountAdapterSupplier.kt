/*
 * Creates a CellListAdapter backed by the read-count view model's cell items and adds the
 * adapter's dispose bag into the fragment's before returning it.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.adapter.CellListAdapter

internal class ReadCountAdapterSupplier(
        private val readCountFragment: ReadCountWidgetFragment
): () -> CellListAdapter {
    override fun invoke(): CellListAdapter {
        val readCountAdapter = CellListAdapter(readCountFragment.rcViewModel.readCountCellItemStore.cellItems)
        readCountFragment.disposeBag += readCountAdapter.disposeBag
        return readCountAdapter
    }
}
