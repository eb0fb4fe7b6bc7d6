/*
 * Turns each root view-model state into a one-item observable, immediate or delayed depending on
 * the reload button and the state's kind.
 */
package com.daltavel.inkstone.view.fragment

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.daltavel.inkstone.component.home.NodeRootViewModelState
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class ReloadStateDelayFunction(private val fragment: NodeRootFragment) : io.reactivex.functions.Function<NodeRootViewModelState, Observable<NodeRootViewModelState>> {

    override fun apply(state: NodeRootViewModelState): Observable<NodeRootViewModelState> {
        // While the reload button is busy, result states are emitted after a short delay
        if (fragment.loadStateView.reloadButton.state != CircularProgressButton.State.IDLE &&
                (state is NodeRootViewModelState.RequestError || state is NodeRootViewModelState.NoNetworkConnection || state is NodeRootViewModelState.Default)) {

            // The timer emits a single tick after 1000 ms on RxJava's default computation
            // scheduler, and ConstantValueMapper(state) maps that tick; e.g. a RequestError during
            // a reload arrives a second later. Loading is not in the list, so it is never delayed.
            return Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .map(ConstantValueMapper(state))
        }
        return Observable.just(state)
    }
}
