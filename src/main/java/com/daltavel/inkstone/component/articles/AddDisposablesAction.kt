/*
 * Folds each child view model's dispose bag into the parent's bag, so disposing the parent's bag
 * also reaches every child's subscriptions.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.rxkotlin.plusAssign

class AddDisposablesAction(private val viewModel: NodeContentViewModel) : () -> Unit {
    override fun invoke() {
        addDisposables()
    }

    private fun addDisposables() {
        viewModel.childViewModels.forEach {
            viewModel.disposeBag += it.disposeBag
        }
    }
}
