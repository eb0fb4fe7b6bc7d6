/*
 * Forwards each selected item id to the side menu view model's section toggle, passing true.
 */
package com.daltavel.inkstone.view.fragment

internal class SideMenuSelectionConsumer(private val fragment: SideMenuFragment) : io.reactivex.functions.Consumer<Int> {

    override fun accept(selectedItemId: Int) {
        fragment.sideMenuViewModel.toggleSection(selectedItemId, true)
    }
}
