/*
 * Factory that ContentShareViewModelProvider passes in. It ignores the requested class and returns
 * the application component's node share view model, cast unchecked.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class ContentShareViewModelFactory(private val host: ContentShareViewModelProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T1 : ViewModel> create(aClass: Class<T1>) = host.contentFragment.applicationComponent().nodeShareViewModel() as T1

}
