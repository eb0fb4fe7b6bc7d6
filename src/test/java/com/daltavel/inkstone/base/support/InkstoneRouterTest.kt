/*
 * Checks how InkstoneRouter turns a link string into a RouterAction, and how an action writes its
 * link back. It covers app-scheme issue and article links, web links on the hosts the router
 * accepts, and the fallbacks: the browser, or just opening the app. Each case compares whole
 * actions with assertEquals, so it relies on RouterAction's equality.
 */
package com.daltavel.inkstone.base.support

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InkstoneRouterTest {

    private val router = InkstoneRouter()

    @Test
    fun appSchemeLinksBecomeTheirScreens() {
        assertEquals(RouterAction.OpenIndex(null), router.createAction("inkstone://issue/latest"))
        assertEquals(RouterAction.OpenIndex("2026-12-15"), router.createAction("inkstone://issue/2026-12-15"))
        assertEquals(
            RouterAction.OpenIndexWithArticleId("2026-12-15", listOf("1042")),
            router.createAction("inkstone://issue/2026-12-15/1042"))
        assertEquals(
            RouterAction.OpenArticlesDetail(listOf("1042"), 0, "7"),
            router.createAction("inkstone://article/1042?tid=7"))
        // The tid value given here is dropped, so the expected action is the one built without a
        // third argument.
        assertEquals(RouterAction.OpenArticlesDetail(listOf("1042"), 0), router.createAction("inkstone://article/1042?tid=x"))
    }

    @Test
    fun webLinksOnAcceptedHostsAreRouted() {
        assertEquals(
            RouterAction.OpenArticlesDetail(listOf("88"), 0),
            router.createAction("https://www.newsreader.example/article/88"))
        // A year/month/day path followed by archive maps to the issue index for that day, with the
        // date rebuilt in dashed form.
        assertEquals(
            RouterAction.OpenIndex("2026-11-30"),
            router.createAction("https://companion-app.example/2026/11/30/archive/"))
    }

    @Test
    fun otherLinksGoToTheBrowserOrJustOpenTheApp() {
        val elsewhere = "https://elsewhere.example/article/88"
        assertEquals(RouterAction.OpenInBrowser(elsewhere), router.createAction(elsewhere))
        // an accepted host whose route is unknown still goes to the browser
        val unknownRoute = "https://newsreader.example/about"
        assertEquals(RouterAction.OpenInBrowser(unknownRoute), router.createAction(unknownRoute))
        // An app-scheme issue link whose segment is not a date gives OpenApp, not the browser.
        assertEquals(RouterAction.OpenApp, router.createAction("inkstone://issue/not-a-date"))
    }

    @Test
    fun actionsWriteBackTheirLink() {
        // The round trip: an action with no issue writes the latest link, and the tid comes back
        // as a query parameter.
        assertEquals("inkstone://issue/latest", RouterAction.OpenIndex(null).uri())
        assertEquals("inkstone://article/5?tid=2", RouterAction.OpenArticlesDetail(listOf("5"), 0, "2").uri())
    }
}
