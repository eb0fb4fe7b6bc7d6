/*
 * Mirrors side menu cell additions and removals into the adapter as single-item insert or remove
 * notifications at the action's index. Action types other than these two change nothing.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.sidemenu.SideMenuCellItemAction
import io.reactivex.functions.Consumer

internal class SideMenuChangeConsumer(
        private val fragment: SideMenuFragment
): Consumer<SideMenuCellItemAction> {
    override fun accept(it: SideMenuCellItemAction) {
        when (it) {
            is SideMenuCellItemAction.AddCell ->
                fragment.adapter.notifyItemInserted(it.index)
            is SideMenuCellItemAction.RemoveCell ->
                fragment.adapter.notifyItemRemoved(it.index)
        }
    }
}
