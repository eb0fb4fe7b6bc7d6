package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.BaseViewModel
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.bindTo
import d.a.b.a_2
import d.a.c.f_2

internal class NodeRootBindingConsumer(private val viewModel: NodeRootViewModel) : f_2<BaseViewModel> {
    override fun accept(model: BaseViewModel) {
        viewModel.archive?.a()
        // Any other model type gets no bindings: refreshing is cleared and the style type is reset
        // to empty.
        if (model !is NodeContentViewModel) {
            viewModel.refreshingRelay.accept(false)
            viewModel.reloadStyleTypeRelay.accept(Optional(null))
        } else {
            with(a_2()) {
                d.a.h.a_2.a(this, model.reloadParamsFromSettings()
                    .bindTo(viewModel.weekDateRelay))
                d.a.h.a_2.a(this, model.getTargetArticleId()
                    .bindTo(viewModel.articleStateRelay))
                // reloadStyleType emits plain strings, so each is wrapped to match the Optional
                // relay.
                d.a.h.a_2.a(this, model.reloadStyleType
                    .c(ToOptionalMapper)
                    .bindTo(viewModel.reloadStyleTypeRelay))
                d.a.h.a_2.a(this, model.getContextRef()
                    .bindTo(viewModel.contextRef))
                d.a.h.a_2.a(this, model.getAppComponent()
                    .bindTo(viewModel.appComponentRelay))
                d.a.h.a_2.a(this, model.getLastNodes()
                    .bindTo(viewModel.refreshingRelay))
                // Stored on the view model so these bindings can be reached after this call
                // returns.
                viewModel.lastReadStateDisposable = this
            }
        }
    }
}
