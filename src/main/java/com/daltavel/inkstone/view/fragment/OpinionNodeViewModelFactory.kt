/*
 * Creates the opinion node content view model from the application component of the provider's
 * overlay fragment. It ignores the requested class and casts the result unchecked.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class OpinionNodeViewModelFactory(private val provider: OpinionNodeViewModelProvider) : ViewModelProvider.Factory {

    override fun <T1 : ViewModel> create(aClass: Class<T1>): T1 {
        @Suppress("UNCHECKED_CAST")
        return provider.contentFragment.applicationComponent().opinionNodeContentViewModel() as T1
    }

}
