/*
 * Feeds push data messages through the app's messaging service under Robolectric and checks the
 * notification it posts and where its tap leads. Each test calls receive, which sends one start
 * command carrying the data as string extras and reads back the single notification from the
 * shadow notification manager. tap reads the intent saved inside the notification's content
 * pending intent. The tests then check that intent's activity, its link as parsed by the app's
 * router, and its source extra.
 */
package com.daltavel.inkstone.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.view.activity.SplashActivity
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A push data message delivered to the app's messaging service, as the host delivers it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @get:Rule val content = ContentStandIn()
    private val app = InkstoneApplication.getApp()

    /**
     * Builds a fresh service on each call; single() fails unless exactly one notification was
     * posted, so each test receives only one message.
     */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val intent = Intent(app, InkstoneFirebaseMessagingService::class.java)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(InkstoneFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    }

    /** The activity and link the notification's tap opens. */
    private fun Notification.tap(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun anArticleMessageBecomesANotificationThatOpensTheArticle() {
        val notification = receive("action_type" to "article", "nid" to "2001", "android_channel_id" to "general",
                "title" to "Harbour bridge reopens", "body" to "Two years of repairs are over.")

        // The channel named in the data, "general", is posted under the package-prefixed id.
        assertEquals("com.daltavel.inkstone.general", notification.channelId)
        assertEquals("Harbour bridge reopens", shadowOf(notification).contentTitle)
        assertEquals("Two years of repairs are over.", shadowOf(notification).contentText)
        val tap = notification.tap()
        assertEquals(DeepLinkActivity::class.java.name, tap.component!!.className)
        // The link is checked by parsing it with the app's own router: nid "2001" must give an
        // article-detail action over the list ["2001"] at position 0.
        assertEquals(RouterAction.OpenArticlesDetail(listOf("2001"), 0), InkstoneRouter().createAction(tap.dataString!!))
        assertEquals(DeeplinkChecker.DeeplinkSource.pushNotificationSource, tap.getStringExtra(ExtraKeys.deeplinkSourceKey))
    }

    @Test
    fun anIssueMessageOpensThatIssueUnderItsDateAsId() {
        val notification = receive("action_type" to "issue", "issue" to "2026-12-15", "title" to "Today's issue")

        // The notification id is built from the issue date's digits, so "2026-12-15" is posted as
        // 20261215.
        assertEquals(notification, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(20261215))
        // no channel named: the general one
        assertEquals("com.daltavel.inkstone.general", notification.channelId)
        assertEquals(RouterAction.OpenIndex("2026-12-15"), InkstoneRouter().createAction(notification.tap().dataString!!))
    }

    @Test
    fun tappingAnArticleNotificationOpensThatArticleInTheApp() {
        val tap = receive("action_type" to "article", "nid" to "2001", "title" to "Harbour bridge reopens").tap()

        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, tap).setup().get()

        // The deep-link screen hands on through the main looper, so the looper runs until that
        // screen has started its next activity.
        idleUntil { shadowOf(link).peekNextStartedActivity() != null }
        val next = shadowOf(link).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The article id reaches the splash screen as a one-element node-id array.
        assertArrayEquals(arrayOf("2001"), next.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }
}
