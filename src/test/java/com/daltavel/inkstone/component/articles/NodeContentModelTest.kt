/*
 * Drives NodeContentBaseViewModel against the ContentStandIn server and records each DataLoadState
 * it emits through a TestObserver. One test loads an article and marks it read; the other recovers
 * from a failed load with a second reloadData call. awaitState idles until the observer holds a
 * given count of states, so every assertion reads states by index only after waiting.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The article page's model as ComponentModule.createNodeContentModel builds it, against the
 * content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NodeContentModelTest {

    /**
     * A JUnit rule, so the content server is set up around each test.
     */
    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()
    private lateinit var model: NodeContentBaseViewModel
    private lateinit var states: TestObserver<DataLoadState<Node>>

    @Before
    fun start() {
        // Built directly from the application's content manager and settings.
        model = NodeContentBaseViewModel(app.contentManager, app.settings)
        // Subscribing before any reload, so the first Loading state is recorded too.
        states = model.dataLoad.test()
    }

    @After
    fun stop() {
        // Runs after each test, whether it passed or failed.
        model.clear()
    }

    private fun awaitState(count: Int) {
        // Waits until at least count states have arrived; the index reads below depend on that
        // count.
        idleUntil { states.valueCount() >= count }
    }

    @Test
    fun openingAnArticleLoadsItAndReadingItStoresTheReadState() {
        model.reloadData("2001")
        awaitState(2)

        // Nothing cached yet: Loading, then the served article.
        assertTrue(states.values()[0] is DataLoadState.Loading)
        val article = (states.values()[1] as DataLoadState.Loaded).data as Article
        assertEquals("Harbour bridge reopens", article.title)

        model.markCurrentAsRead("1001")
        val readStates = app.contentManager.getNodesReadState(listOf("2001")).blockingFirst()
        assertEquals(ReadState.Read, readStates["2001"])
    }

    @Test
    fun aFailedLoadGivesTheErrorAndAReloadRecovers() {
        model.reloadData("9999")
        awaitState(2)
        assertTrue(states.values()[1] is DataLoadState.Error)

        model.reloadData("2002")
        // Each reload here adds two states, Loading and its outcome, so the second reload is done
        // once there are four.
        awaitState(4)
        assertTrue(states.values().last() is DataLoadState.Loaded)
        // The current node follows the latest successful load, not the failed one.
        assertEquals("2002", model.currentNodeWithMetaInfo?.id)
    }
}
