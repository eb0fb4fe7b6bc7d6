/*
 * On each signal, first pushes the opened state into the side menu state, then asks the view model
 * to open the side menu.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.sidemenu.SideMenuState
import io.reactivex.functions.Consumer

internal class SideMenuOpenConsumer(private val fragment: NodeRootFragment): Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.viewModel
                .sideMenuState()
                .accept(SideMenuState.opened)
        fragment.viewModel.openSideMenu()
    }
}
