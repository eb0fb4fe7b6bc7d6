package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.adapter.CellListAdapter
import io.reactivex.rxkotlin.plusAssign

internal class PhotoIndexViewModelLazy(private val owner: IndexFragment) : Function0<CellListAdapter> {

    /**
     * Built from the paged items, or an empty list without a presenter; its disposables join
     * the fragment's.
     */
    override fun invoke(): CellListAdapter =
            CellListAdapter(owner.presenter?.pagedItems ?: emptyList(), owner.presenter).apply { owner.disposeBag += disposeBag }
}
