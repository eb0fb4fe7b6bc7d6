/*
 * Maps every fragment lifecycle event to the view model's visibility stream, no matter which event
 * arrived.
 */
package com.daltavel.inkstone.view.fragment

import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ViewModelSourceMapper(
    private val fragment: NodeRootFragment
) : Function<FragmentEvent, Observable<Boolean>> {
    override fun apply(it: FragmentEvent) = fragment.viewModel.observeVisibility()
}
