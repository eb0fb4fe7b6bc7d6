/*
 * Rewires NodeRootViewModel's relays to whichever child view model is received. It first disposes
 * viewModel.archive. A model that is not a NodeContentViewModel resets refreshing to false and the
 * style type to empty. A NodeContentViewModel gets six of its streams bound into the root's
 * relays, and those subscriptions are gathered in a fresh CompositeDisposable kept on the root.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.bindTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.functions.Consumer

internal class NodeRootBindingConsumer(private val viewModel: NodeRootViewModel) : Consumer<BaseViewModel> {
    override fun accept(model: BaseViewModel) {
        // The safe call makes this a no-op when archive is null.
        viewModel.archive?.dispose()
        if (model !is NodeContentViewModel) {
            viewModel.refreshingRelay.accept(false)
            viewModel.reloadStyleTypeRelay.accept(Optional(null))
        } else {
            with(CompositeDisposable()) {
                this += model.reloadParamsFromSettings()
                    .bindTo(viewModel.weekDateRelay)
                this += model.getTargetArticleId()
                    .bindTo(viewModel.articleStateRelay)
                // reloadStyleType emits plain Strings. Wrapping them matches the relay, which uses
                // Optional(null) for no style.
                this += model.reloadStyleType
                    .map(ToOptionalMapper)
                    .bindTo(viewModel.reloadStyleTypeRelay)
                this += model.getContextRef()
                    .bindTo(viewModel.contextRef)
                this += model.getAppComponent()
                    .bindTo(viewModel.appComponentRelay)
                this += model.getLastNodes()
                    .bindTo(viewModel.refreshingRelay)
                // Each NodeContentViewModel received replaces this reference with a new composite
                // holding its own six bindings.
                viewModel.lastReadStateDisposable = this
            }
        }
    }
}
