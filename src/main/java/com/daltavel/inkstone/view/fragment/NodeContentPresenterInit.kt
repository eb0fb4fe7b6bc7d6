package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.plusAssign
import com.daltavel.inkstone.adapter.CellListAdapter

/**
 * Registers the adapter's disposeBag in the fragment's disposeBag, so the adapter's subscriptions
 * are disposed along with that bag.
 */
internal class NodeContentPresenterInit(private val fragment: NodeContentFragment) : () -> CellListAdapter {
    override fun invoke(): CellListAdapter = CellListAdapter(fragment.viewModel.cellItems, fragment.viewModel, fragment.dispatcher)
            .also { fragment.disposeBag += it.disposeBag }
}
