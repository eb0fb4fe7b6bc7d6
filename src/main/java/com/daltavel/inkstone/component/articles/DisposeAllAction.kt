/*
 * Detaches each child view model's dispose bag from the parent's bag and then disposes that child
 * bag.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.minusAssign

class DisposeAllAction(private val viewModel: NodeContentViewModel) : () -> Unit {
    override fun invoke() {
        disposeViewModels()
    }

    private fun disposeViewModels() {
        viewModel.childViewModels.forEach {
            viewModel.disposeBag -= it.disposeBag
            it.disposeBag.dispose()
        }
    }
}
