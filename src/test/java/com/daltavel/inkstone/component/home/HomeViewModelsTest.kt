package com.daltavel.inkstone.component.home

import android.content.Context
import android.net.ConnectivityManager
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.index.IndexViewModel
import com.daltavel.inkstone.model.ArchivesList
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * The home view models as the Dagger component builds them, against the content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelsTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()
    private val component get() = InkstoneApplication.getApplicationComponent()

    private fun waitFor(condition: () -> Boolean) = assertTrue("timed out", idleUntil(condition))

    private fun loadedIndex(root: NodeRootViewModel): IndexViewModel {
        root.reloadData(false)
        waitFor { root.viewModels.isNotEmpty() }
        val index = root.viewModels[0] as IndexViewModel
        waitFor { index.dataLoad.test().values().lastOrNull() is DataLoadState.Loaded }
        return index
    }

    @Test
    fun theIndexLoadsTheLatestIssueIntoCellsWithReadStates() {
        app.contentManager.markNodeRead("2003", "1")

        val index = loadedIndex(component.nodeRootViewModel())

        val cells = index.textCellItems().filterIsInstance<ArticleItemIO>()
        assertEquals(listOf("2001", "2002", "2003", "2004", "2005"), cells.map { it.articleId })
        assertEquals(listOf("2003"), cells.filter { it.isRead }.map { it.articleId })
        assertEquals(cells.map { it.articleId }, index.pagedItems.filterIsInstance<ArticleItemIO>().map { it.articleId })
    }

    @Test
    fun selectingAnIndexMovesTheRootPager() {
        val root = component.nodeRootViewModel()
        val index = loadedIndex(root)

        index.openNode(2)

        // page 0 is the index itself
        waitFor { root.pagerIndex.value == 3 }
    }

    @Test
    fun withTheServerStoppedAndNothingCachedTheRootReportsNoNetwork() {
        content.server.stop()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val root = component.nodeRootViewModel()

        root.reloadData(false)

        waitFor { root.stateDidChange.blockingFirst() is NodeRootViewModelState.NoNetworkConnection }
        assertTrue(root.viewModels.isEmpty())
    }

    @Test
    fun aNewerIssueOnTheServerRaisesTheNewIssueMessage() {
        val share = component.nodeShareViewModel()
        val received = share.newIssueDidReceive.test()
        // The app last saw the archives with 14 December as the latest issue; the server now has 15 December.
        val shown = IssueInfo(id = "1000", stid = "2026-12-14", date = Date(1_797_206_400_000L))
        app.contentManager.archivesCacheRelay.accept(Optional(ArchivesList(issues = listOf(shown))))
        waitFor { app.contentManager.issueRelay.value?.value?.currentIssueInfo?.id == "1000" }

        share.needUpdateNextIssue = true
        share.fetchNextIssueIfNeeded()

        waitFor { received.valueCount() > 0 }
        assertEquals("1001", received.values().single().id)
    }
}
