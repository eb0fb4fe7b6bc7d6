package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.component.cell.CellItemStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The side menu's view model as ComponentModule builds it (a new cell store): at most one section open.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuViewModelTest {

    private val viewModel by lazy { SideMenuViewModel(CellItemStore()) }

    private fun sections() = viewModel.cellItems().filterIsInstance<CellGroup>()

    @Test
    fun openingASectionClosesTheOpenOne() {
        val changes = viewModel.cellItemChange.test()

        sections()[0].onRefresh()
        sections()[1].onRefresh()

        // The notification row goes in under the first section, then out again before the
        // newsletter row goes in under the second.
        assertEquals(listOf("AddCell 1", "RemoveCell 1", "AddCell 2"), changes.values().map {
            when (it) {
                is SideMenuCellItemAction.AddCell -> "AddCell ${it.index}"
                is SideMenuCellItemAction.RemoveCell -> "RemoveCell ${it.index}"
            }
        })
        assertEquals(listOf(false, true), sections().take(2).map { it.expandedState.value })
    }
}
