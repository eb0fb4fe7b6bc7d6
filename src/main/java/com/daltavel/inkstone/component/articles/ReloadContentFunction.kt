/*
 * Turns an article, a loading flag and a view model state into an optional load-state cell through
 * ArticleCellFactory, and wires that cell's reload requests back into the owning view model.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.model.Article
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 *  Builds the load-state cell and subscribes to its reload events.
 */
internal class ReloadContentFunction(
    internal val model: NodeContentViewModel
) : Function3<Article?, Boolean, NodeContentViewModelState, LoadingNode?> {

    override fun invoke(
        article: Article?, isLoading: Boolean, state: NodeContentViewModelState
    ): LoadingNode? {
        val loadLoadNode = ArticleCellFactory
            .createLoadStateCell(article, isLoading, state)

        // A null cell creates no subscription. Otherwise each reload request passes through
        // DelayedViewModelMapper and is handled by ViewModelConsumer on the main thread. The
        // subscription joins the model's composite disposable, so disposing it stops reloads, and
        // each call that returns a cell adds another subscription.
        if (loadLoadNode != null) {
            val disposable = loadLoadNode.loadRequests
                .flatMap(DelayedViewModelMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelConsumer(this))

            disposable.addTo(model.compositeDisposable)
        }
        return loadLoadNode
    }
}
