/*
 * Ignores the requested class and returns the root fragment component's nodeRootViewModel, cast
 * unchecked to the caller's type.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class NodeRootViewModelFactory(private val provider: NodeRootViewModelProvider) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T1 : ViewModel> create(aClass: Class<T1>): T1 = provider.nodeRoot.component.nodeRootViewModel() as T1
}
