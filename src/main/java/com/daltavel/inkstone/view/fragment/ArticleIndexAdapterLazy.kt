package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.adapter.CellListAdapter
import io.reactivex.rxkotlin.plusAssign

internal class ArticleIndexAdapterLazy(private val owner: IndexFragment) : Function0<CellListAdapter> {

    /**
     * With no presenter the adapter starts with an empty list; its disposables join the fragment's.
     */
    override fun invoke(): CellListAdapter =
            CellListAdapter(owner.presenter?.cellItems ?: emptyList(), owner.presenter).apply { owner.disposeBag += disposeBag }
}
