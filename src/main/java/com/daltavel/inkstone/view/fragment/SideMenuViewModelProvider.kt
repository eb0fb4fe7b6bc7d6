/*
 * Gets the SideMenuViewModel stored for the given fragment; SideMenuViewModelFactory, given this
 * provider, is used only when none is stored yet.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel

class SideMenuViewModelProvider(private val fragment: Fragment, val sideMenu: SideMenuFragment) : () -> SideMenuViewModel {
    override fun invoke(): SideMenuViewModel = ViewModelProviders.of(fragment, SideMenuViewModelFactory(this)).get(SideMenuViewModel::class.java)
}
