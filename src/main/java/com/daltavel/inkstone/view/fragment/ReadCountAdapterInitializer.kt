package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.adapter.CellListAdapter

internal class ReadCountAdapterInitializer(private val owner: ReadCountPageFragment): (() -> CellListAdapter) {

    override fun invoke(): CellListAdapter {
        val cellAdapter = CellListAdapter(owner.viewModel.articleIndexCellItemStore.cellItems)
        // The adapter's dispose bag is added to the owner's disposeBag, tying its subscriptions
        // to that bag.
        owner.disposeBag += cellAdapter.disposeBag
        return cellAdapter
    }

}
