package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.cell.CellItemStore
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.manager.FetchIndexAction
import com.daltavel.inkstone.settings.UserSettingsImpl
import com.daltavel.inkstone.component.data.StorageIOImpl
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The side menu's view model as ComponentModule builds it (a new cell store), with the archives
 * the content stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuViewModelTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()
    private val viewModel by lazy { SideMenuViewModel(CellItemStore()) }

    /** Loads the latest issue and publishes its archives, as the issue index does. */
    private fun loadArchives() {
        val observer = app.contentManager.fetchIssue(FetchIndexAction.LatestEdition, FetchPolicy.RemoteOnly).test()
        idleUntil { observer.isTerminated }
        app.contentManager.archivesRelay.accept(Optional(observer.values().single().result.archivesList))
    }

    private fun sections() = viewModel.cellItems().filterIsInstance<CellGroup>()

    private fun archiveCells(): List<IssueCell> {
        // The editions section is the third; its only row is the archive list.
        sections()[2].onRefresh()
        val archive = viewModel.cellItems().filterIsInstance<SideMenuModel>().single()
        return archive.cellItems.test().values().single()!!.map { it as IssueCell }
    }

    @Test
    fun theEditionsSectionListsTheArchiveOfIssues() {
        loadArchives()

        val cells = archiveCells()

        assertEquals(listOf("1001", "1000"), cells.map { it.issueInfo.id })
        assertEquals(listOf("15", "14"), cells.map { it.dateText })
    }

    @Test
    fun tappingAPastIssueMakesItTheIssueToShow() {
        loadArchives()
        val selected = viewModel.archiveIssueDidSelect.test()

        archiveCells().last().click()

        assertEquals("1000", selected.values().single().id)
        assertEquals("1000", app.contentManager.issueInfoRelay.value!!.value!!.id)
    }

    @Test
    fun theNotificationSwitchStoresTheSettingAndReportsIt() {
        val changes = viewModel.notificationDidChange.test()
        sections()[0].onRefresh()
        val switch = viewModel.cellItems().filterIsInstance<NotificationToggle>().single()

        switch.toggle()
        assertFalse(UserSettingsImpl(StorageIOImpl(app), app).isNotificationEnabled())
        switch.toggle()

        assertEquals(listOf(false, true), changes.values())
        assertTrue(UserSettingsImpl(StorageIOImpl(app), app).isNotificationEnabled())
    }

    @Test
    fun thePageSectionsAreNamedByTheirStringIds() {
        val selected = viewModel.itemDidSelected.test()

        sections()[4].onRefresh()
        sections()[5].onRefresh()

        assertEquals(listOf(R.string.ff_side_menu_settings, R.string.ff_side_menu_privacy),
                selected.values().map { (it as CellGroup).index })
    }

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
