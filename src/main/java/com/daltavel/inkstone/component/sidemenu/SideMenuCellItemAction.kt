/*
 * Names the two list edits: adding a cell at an index or removing one.
 */
package com.daltavel.inkstone.component.sidemenu

sealed class SideMenuCellItemAction {
    class AddCell(val index: Int): SideMenuCellItemAction()
    class RemoveCell(val index: Int): SideMenuCellItemAction()
}
