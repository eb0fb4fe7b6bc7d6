package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.articles.cell.SpacerCellVM
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.model.Issue
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The article page as the application component builds it for the pager, against the content
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NodeContentViewModelTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()

    /** A page of the issue 1001 pager, handed its issue and article as the pager does. */
    private fun open(id: String): NodeContentViewModel =
        (InkstoneApplication.getApplicationComponent().articleViewModel() as NodeContentViewModel).apply {
            issue = Issue(IssueInfo(id = "1001"))
            articleId = id
            requestData()
        }

    @Test
    fun openingAnArticleGivesItsHeaderAndBodyCellsInOrder() {
        val page = open("2001")
        assertTrue(idleUntil { page.cellItems.any { it is TextNodeCell } })

        val cells = page.cellItems
        assertEquals("Harbour bridge reopens", (cells[0] as ArticleNodeView).displayTitle)
        assertEquals("ArticleInfoViewModel", cells[1].javaClass.simpleName)
        assertEquals("The bridge opened at dawn after two years of repairs.",
            (cells[2] as TextNodeCell).attributedText.toString())
        assertTrue(cells[3] is SpacerCellVM)
    }

    @Test
    fun aFailedLoadGivesTheErrorStateAndReloadRecovers() {
        app.settings.setApiEndpoint("http://127.0.0.1:9/")
        val page = open("2001")
        assertTrue(idleUntil { page.stateRelay.value is NodeContentViewModelState.RequestError })
        assertTrue(page.cellItems.single() is LoadingNodeModel)

        app.settings.setApiEndpoint(content.server.baseUrl())
        page.refresh()

        assertTrue(idleUntil { page.cellItems.any { it is ArticleNodeView } })
        assertEquals(NodeContentViewModelState.Default, page.stateRelay.value)
    }

    @Test
    fun readingToTheEndStoresTheArticleAsRead() {
        val page = open("2001")
        assertTrue(idleUntil { page.node != null })

        page.sendArticleContentPositionRecord()

        val states = app.contentManager.getNodesReadState(listOf("2001")).blockingFirst()
        assertEquals(ReadState.Read, states["2001"])
    }

    @Test
    fun sharingGivesTheTitleAndUrlOfTheArticle() {
        val page = open("2001")
        assertTrue(idleUntil { page.node != null })
        val shared = page.nodeDidShare.test()

        page.share()

        val item = shared.values().single()
        assertEquals("Harbour bridge reopens", item.title)
        assertEquals("https://content.example/article/2001", item.url)
    }
}
