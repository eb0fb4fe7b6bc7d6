/*
 * Zero-argument callback that calls retry on the wrapped DataLoadStateView.
 */
package com.daltavel.inkstone.view.widget

internal class DataLoadStateRetryAction(private val view: DataLoadStateView) : Function0<Unit> {

    override fun invoke() {
        view.retry()
    }
}
