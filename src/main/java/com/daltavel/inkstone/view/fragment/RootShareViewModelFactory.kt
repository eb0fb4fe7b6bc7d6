/*
 * Returns the node share view model from the root fragment's own component, whatever class is
 * requested, with an unchecked cast.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class RootShareViewModelFactory(private val host: RootShareViewModelProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T1 : ViewModel> create(aClass: Class<T1>) = host.rootFragment.component.nodeShareViewModel() as T1

}
