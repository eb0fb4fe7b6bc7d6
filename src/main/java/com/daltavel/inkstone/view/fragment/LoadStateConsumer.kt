package com.daltavel.inkstone.view.fragment

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.daltavel.inkstone.component.home.NodeRootState
import com.daltavel.inkstone.view.widget.DataLoadStateView
import io.reactivex.functions.Consumer

private class LoadStateConsumer(private val fragment: NodeRootFragment) : Consumer<NodeRootState> {

    override fun accept(state: NodeRootState) {
        // Whenever a state other than Loading arrives while the reload button is busy, b() is
        // called on it before the view is updated.
        if (state != NodeRootState.Loading && fragment.loadStateView.reloadButton.state != CircularProgressButton.b_2.IDLE) {
            fragment.loadStateView.reloadButton.b()
        }
        when(state) {
            NodeRootState.Default ->
                fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.Presets.DEFAULT)
            // While the reload button is busy, Loading leaves the current view untouched and the
            // button shows the progress.
            NodeRootState.Loading ->
                if (fragment.loadStateView.reloadButton.state == CircularProgressButton.b_2.IDLE) {
                    fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.Loading())
                }
            is NodeRootState.RequestError -> fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.Error(state.throwable))
            is NodeRootState.NoNetworkConnection -> {
                fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.NoNetwork())
            }
            else -> {
            }
        }
    }
}
