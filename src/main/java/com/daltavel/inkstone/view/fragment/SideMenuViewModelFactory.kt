/*
 * Builds the side menu view model from the side menu's application component for
 * SideMenuViewModelProvider. It ignores the requested class and casts unchecked.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class SideMenuViewModelFactory(private val host: SideMenuViewModelProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T1 : ViewModel> create(aClass: Class<T1>) = host.sideMenu.applicationComponent().sideMenuViewModel() as T1

}
