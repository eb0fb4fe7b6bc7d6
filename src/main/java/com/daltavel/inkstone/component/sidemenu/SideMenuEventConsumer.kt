/*
 * Forwards each side-menu item it receives, unchanged, to the view model's item-selected relay.
 */
package com.daltavel.inkstone.component.sidemenu

import io.reactivex.functions.Consumer

internal class SideMenuEventConsumer(private val viewModel: SideMenuViewModel, private val position: Int) : Consumer<SideMenuItem> {

    override fun accept(item: SideMenuItem) {
        viewModel.itemDidSelectedRelay.accept(item)
    }
}
