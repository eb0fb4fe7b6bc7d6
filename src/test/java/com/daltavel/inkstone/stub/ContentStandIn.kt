package com.daltavel.inkstone.stub

import android.os.Looper
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.SessionStore
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Points the started application at the content stand-in on loopback for one test, with a signing
 * token (the security-guard stand-in holds none), and stops it afterwards. Use as `@get:Rule val content = ContentStandIn()`.
 */
class ContentStandIn : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        SessionStore.accessToken = "test-key"
        server = ContentServer().start()
        InkstoneApplication.getApp().settings.setApiEndpoint(server.baseUrl())
    }

    override fun after() {
        server.stop()
        SessionStore.accessToken = ""
    }
}

/** Runs the main looper (results are delivered there) until [done] or ten seconds have passed. */
fun idleUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return done()
}
