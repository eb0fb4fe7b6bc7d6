package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.adapter.CellListAdapter
import io.reactivex.rxkotlin.plusAssign

/**
 * Each call creates a new adapter and adds its disposeBag to the fragment's.
 */
internal class SideMenuPresenterInit(private val fragment: SideMenuFragment) : () -> CellListAdapter {
    override fun invoke(): CellListAdapter = CellListAdapter(fragment.sideMenuViewModel.cellItems())
            .also { fragment.disposeBag += it.disposeBag }
}
