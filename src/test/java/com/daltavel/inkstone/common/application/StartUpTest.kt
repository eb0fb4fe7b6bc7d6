/*
 * Checks the state InkstoneApplication's onCreate leaves once the main looper has drained: the
 * single notification channel and its id lookup, remote settings taken from the default config,
 * and the job creators the job manager resolves by tag. A second test drives an activity through
 * stop and restart. It checks that the session timeout starts the home screen again and resets the
 * issue info relay.
 */
package com.daltavel.inkstone.common.application

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.daltavel.inkstone.job.ClearDBCacheJob
import com.daltavel.inkstone.job.NewsletterSubscribeJob
import com.daltavel.inkstone.manager.NewIssueInfoResult
import com.evernote.android.job.JobManager
import com.evernote.android.job.jobFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What the application's onCreate leaves behind (Robolectric starts InkstoneApplication, the
 * manifest's application, before each test).
 */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /**
     * The application Robolectric created for the current test, with its onCreate already run.
     */
    private val app = InkstoneApplication.getApp()

    @Test
    fun startUpLeavesTheChannelsTheRemoteSettingsAndTheJobCreators() {
        // Runs the tasks posted to the main looper, so work that onCreate queued has finished
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(listOf("com.daltavel.inkstone.general"), channels.map { it.id })
        // The short name "general" resolves to the full channel id registered above.
        assertEquals("com.daltavel.inkstone.general", app.notificationChannels().resolveChannelId("general"))

        // From R.xml.remote_config_default, through the fetch listener
        assertEquals("1.0", app.remoteSettings.appSettingsPolicy.latestAppVersion)
        assertEquals("www.media.example/poll/", app.remoteSettings.pollSetting.host)
        assertEquals("We have updated our privacy policy.", app.remoteSettings.privacyPolicyRemoteSettings.popupDescription)
        assertEquals(1, app.contentManager.uiSettingsPolicy.newsletterId)

        assertTrue(JobManager.instance().jobFor("ClearDBCacheJob") is ClearDBCacheJob)
        assertTrue(JobManager.instance().jobFor("NewsletterSubscribeJob") is NewsletterSubscribeJob)
    }

    @Test
    fun comingBackAfterTheSessionTimeRestartsHome() {
        // Debug mode is set before the activity starts; the 3.1-second sleep below depends on the
        // session time this mode gives.
        app.settings.isDebugMode = true
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Puts a non-default value in the relay, so the reset to NotFetched after the timeout can
        // be seen.
        app.contentManager.issueInfoResultRelay.accept(NewIssueInfoResult.ComingSoon)

        activity.pause().stop()
        activity.restart().resume()
        assertNull("back at once: the session goes on", shadowOf(app).nextStartedActivity)

        activity.pause().stop()
        // A real wall-clock wait, because the session time is measured between stop and restart
        // rather than on the looper clock.
        Thread.sleep(3_100)
        activity.restart().resume()

        assertEquals("com.daltavel.inkstone.view.activity.HomeActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(NewIssueInfoResult.NotFetched, app.contentManager.issueInfoResultRelay.value)
    }
}
