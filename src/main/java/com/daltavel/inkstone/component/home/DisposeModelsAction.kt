/*
 * Tears down the model's child view models: each child's bag is first detached from the parent bag
 * and then disposed.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.minusAssign

class DisposeModelsAction(private val model: NodeRootViewModel): () -> Unit {

    override fun invoke() {
        disposeModels()
    }

    fun disposeModels() {
        for (viewModel in model.viewModels) {
            model.disposeBag -= viewModel.disposeBag
            viewModel.disposeBag.dispose()
        }
    }

}
