/*
 * Renders root view-model states onto the fragment's load-state view: Default, Loading,
 * request-error and no-network states each set a matching LoadState, and any other state leaves
 * the view unchanged. The reload button's own state decides both whether its animation is reverted
 * and whether Loading is shown.
 */
package com.daltavel.inkstone.view.fragment

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.daltavel.inkstone.component.home.NodeRootViewModelState
import com.daltavel.inkstone.view.widget.DataLoadStateView
import io.reactivex.functions.Consumer

internal class LoadStateConsumer(private val fragment: NodeRootFragment) : Consumer<NodeRootViewModelState> {

    override fun accept(state: NodeRootViewModelState) {
        // Whenever a state other than Loading arrives while the reload button is busy, revertAnimation() is
        // called on it before the view is updated.
        if (state != NodeRootViewModelState.Loading && fragment.loadStateView.reloadButton.state != CircularProgressButton.State.IDLE) {
            fragment.loadStateView.reloadButton.revertAnimation()
        }
        // Default and Loading are matched by equality, the two error states by type with is;
        // anything else falls to the empty else branch.
        when(state) {
            NodeRootViewModelState.Default ->
                fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.Presets.DEFAULT)
            // A Loading state while the reload button is busy leaves the view as it is, so a
            // reload started from the button shows only the button's progress, not the loading
            // preset.
            NodeRootViewModelState.Loading ->
                if (fragment.loadStateView.reloadButton.state == CircularProgressButton.State.IDLE) {
                    fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.Loading())
                }
            is NodeRootViewModelState.RequestError -> fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.RequestError())
            is NodeRootViewModelState.NoNetworkConnection -> {
                fragment.loadStateView.setViewModel(DataLoadStateView.LoadState.NoNetworkConnection())
            }
            else -> {
            }
        }
    }
}
