package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.list.index.ArticleIndexAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

internal class PhotoIndexViewModelLazy(private val owner: IndexFragment) : Function0<ArticleIndexAdapter> {

    /**
     * Built from the paged items, or an empty list without a presenter; its disposable joins
     * disposeBag2.
     */
    override fun invoke(): ArticleIndexAdapter =
            ArticleIndexAdapter(owner.presenter?.pagedItems ?: emptyList(), owner.presenter).apply { owner.disposeBag2 += disposable() as Disposable }
}
