/*
 * Gets the ReadCountPageViewModel scoped to the fragment's activity, so fragments in that activity
 * share one instance created through ReadCountViewModelFactory.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel

class ReadCountViewModelProvider(private val fragment: Fragment, val readCountFragment: ReadCountPageFragment): () -> ViewModel {
    override fun invoke(): ViewModel {
        // activity!! throws if the fragment is not attached to an activity when this is invoked.
        return ViewModelProviders.of(fragment.activity!!, ReadCountViewModelFactory(this)).get(ReadCountPageViewModel::class.java)
    }
}
