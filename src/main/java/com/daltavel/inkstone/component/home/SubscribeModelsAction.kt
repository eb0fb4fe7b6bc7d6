/*
 * Adds every child view model's bag to the model's bag, so disposing the parent also disposes the
 * children; DisposeModelsAction undoes this.
 */
package com.daltavel.inkstone.component.home

import io.reactivex.rxkotlin.plusAssign

class SubscribeModelsAction(private val model: NodeRootViewModel): () -> Unit {

    override fun invoke() {
        subscribeModels()
    }

    fun subscribeModels() {
        for (viewModel in model.viewModels) {
            model.disposeBag += viewModel.disposeBag
        }
    }

}
