package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.addDisposable
import com.daltavel.inkstone.adapter.CellListAdapter

internal class ReadCountAdapterInitializer(private val owner: ReadCountPageFragment): (() -> CellListAdapter) {

    override fun invoke(): CellListAdapter {
        val cellAdapter = CellListAdapter(owner.viewModel.topCellItems)
        // The adapter's dispose bag is added to the owner's disposeBag2, tying its subscriptions
        // to that bag.
        owner.disposeBag2.addDisposable(cellAdapter.disposeBag)
        return cellAdapter
    }

}
