package com.daltavel.inkstone.view.fragment

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.daltavel.inkstone.component.home.NodeRootState
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

private class ReloadStateDelayFunction(private val fragment: NodeRootFragment) : io.reactivex.functions.Function<NodeRootState, Observable<NodeRootState>> {

    override fun apply(state: NodeRootState): Observable<NodeRootState> {
        // While the reload button is busy, result states are emitted after a short delay
        if (fragment.loadStateView.reloadButton.state != CircularProgressButton.b_2.IDLE &&
                (state is NodeRootState.RequestError || state is NodeRootState.NoNetworkConnection || state is NodeRootState.Default)) {

            // A single timer tick after 1000 ms, mapped through ConstantValueMapper with the held
            // state.
            return Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .map(ConstantValueMapper(state))
        }
        // Loading and other states, or any state while the button is idle, are passed on at once.
        return Observable.just(state)
    }
}
