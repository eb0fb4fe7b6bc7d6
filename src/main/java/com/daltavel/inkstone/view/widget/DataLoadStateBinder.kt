/*
 * Static entry point that hands a LoadState to the given DataLoadStateView through setViewModel.
 */
package com.daltavel.inkstone.view.widget

object DataLoadStateBinder {

    @JvmStatic
    fun bind(view: DataLoadStateView, viewModel: DataLoadStateView.LoadState) {
        view.setViewModel(viewModel)
    }
}
