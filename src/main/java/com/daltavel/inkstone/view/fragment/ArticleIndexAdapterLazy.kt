package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.list.index.ArticleIndexAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

internal class ArticleIndexAdapterLazy(private val owner: IndexFragment) : Function0<ArticleIndexAdapter> {

    /**
     * With no presenter the adapter starts with an empty list; its disposable joins disposeBag2.
     */
    override fun invoke(): ArticleIndexAdapter =
            ArticleIndexAdapter(owner.presenter?.cellItems ?: emptyList(), owner.presenter).apply { owner.disposeBag2 += disposable() as Disposable }
}
