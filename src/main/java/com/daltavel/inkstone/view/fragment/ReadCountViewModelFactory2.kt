/*
 * A ViewModelProvider factory that ignores the requested class and returns the read-count page
 * view model from the application component, cast unchecked to T.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class ReadCountViewModelFactory2(private val host: ReadCountViewModelSupplier): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>) = host.readCountFragment.applicationComponent()
            .readCountPageViewModel() as T
}
