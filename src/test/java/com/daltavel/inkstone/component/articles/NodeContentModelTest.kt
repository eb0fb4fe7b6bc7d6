package com.daltavel.inkstone.component.articles

import android.os.Looper
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.SessionStore
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.stub.ContentServer
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article page's model as ComponentModule.createNodeContentModel builds it, against the
 * content stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class NodeContentModelTest {

    private lateinit var server: ContentServer
    private val app get() = InkstoneApplication.getApp()
    private lateinit var model: NodeContentBaseViewModel
    private lateinit var states: TestObserver<DataLoadState<Node>>

    @Before
    fun start() {
        SessionStore.accessToken = "test-key"
        server = ContentServer().start()
        app.settings.setApiEndpoint(server.baseUrl())
        model = NodeContentBaseViewModel(app.contentManager, app.settings)
        states = model.dataLoad.test()
    }

    @After
    fun stop() {
        model.clear()
        server.stop()
        SessionStore.accessToken = ""
    }

    private fun awaitState(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (states.valueCount() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
        awaitState(4)
        assertTrue(states.values().last() is DataLoadState.Loaded)
        assertEquals("2002", model.currentNodeWithMetaInfo?.id)
    }
}
