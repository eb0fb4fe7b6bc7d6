package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.BaseViewModel
import io.reactivex.functions.Consumer

internal class ArticleIdsConsumer(private val viewModel: NodeContentViewModel) : Consumer<Set<String>> {
    /**
     * Every new nid set builds fresh view models. None from an earlier set are reused.
     */
    override fun accept(nids: Set<String>) {
        // One view model per nid; only those that are BaseViewModels are kept
        viewModel.updateRelatedViewModels(nids.mapNotNull { nid ->
            viewModel.relatedViewModelFactory.create().also { it.digestData(nid) } as? BaseViewModel
        })
    }
}
