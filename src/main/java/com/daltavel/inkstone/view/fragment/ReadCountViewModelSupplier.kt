/*
 * Gets the read-count page view model scoped to the given fragment's activity, creating it through
 * ReadCountViewModelFactory2 when it is first requested.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel

class ReadCountViewModelSupplier(
        private val fragment: Fragment,
        internal val readCountFragment: ReadCountWidgetFragment
): () -> ViewModel {
    /**
     * The fragment must be attached to an activity here; otherwise the !! throws.
     */
    override fun invoke(): ViewModel = ViewModelProviders.of(fragment.activity!!, ReadCountViewModelFactory2(this))
            .get(ReadCountPageViewModel::class.java)
}
