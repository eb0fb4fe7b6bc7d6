/*
 * Ignores the requested class and returns the application component's read-count page view model,
 * reached through the provider's fragment, cast to T.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class ReadCountViewModelFactory(private val provider: ReadCountViewModelProvider): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return provider.readCountFragment.applicationComponent().readCountPageViewModel() as T
    }
}
