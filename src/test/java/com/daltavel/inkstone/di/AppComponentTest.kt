/*
 * Builds a Dagger AppComponent as the application builds it, points it at a local ContentServer
 * with an access token, and injects into the running application twice. The test checks three
 * things about the injected content manager: both injections give the same instance, it differs
 * from the one the app started with, and it fetches the latest issue from the server.
 */
package com.daltavel.inkstone.di

import android.os.Looper
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.config.SessionStore
import com.daltavel.inkstone.di.component.DaggerAppComponent
import com.daltavel.inkstone.manager.FetchIndexAction
import com.daltavel.inkstone.stub.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    /**
     * The server starts as each test instance is created, and stop resets both it and the global
     * access token so later tests see neither.
     */
    private val server = ContentServer().start()

    @After
    fun stop() {
        server.stop()
        SessionStore.accessToken = ""
    }

    @Test
    fun theComponentBuiltAsTheApplicationBuildsItHandsOutOneWorkingContentManager() {
        val app = InkstoneApplication.getApp()
        val started = app.contentManager
        val component = DaggerAppComponent.builder().setAppModule(AppModule(app)).build()
        component.userSettings().setApiEndpoint(server.baseUrl())
        SessionStore.accessToken = "test-key"

        component.inject(app)
        val contentManager = app.contentManager
        component.inject(app)

        assertSame(contentManager, app.contentManager)
        assertNotSame(started, contentManager)
        val observer = contentManager.fetchIssue(FetchIndexAction.LatestEdition, FetchPolicy.RemoteOnly).test()
        val end = System.currentTimeMillis() + 10_000
        // Polls in 10 ms slices for at most ten seconds, idling the main looper between polls so
        // posted work can run; on timeout the loop simply exits and the assertion below fails.
        while (!observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("1001", observer.values().single().result.issueInfo!!.id)
    }
}
