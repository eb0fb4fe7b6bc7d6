/*
 * Checks the launcher start path from SplashActivity to HomeActivity, and the update prompt Home
 * shows from the app settings policy. Rx's computation scheduler is replaced with a TestScheduler
 * before each test, so the splash's delay runs only when the test advances the clock. Resetting
 * the plugins after each test keeps this scheduler out of other tests. The splash's started intent
 * is fed straight into a new Home to show that the launch data arrives there.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.model.AppSettingsPolicy
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

/**
 * The program's start as the launcher sends it: the splash, then Home; and Home's update prompt.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Virtual time. It moves only when advanceTimeBy is called.
     */
    private val clock = TestScheduler()
    // Home loads the issue: point it at the content stand-in, with a signing token
    @get:Rule val content = ContentStandIn()

    @Before
    fun controlTime() {
        // Applies to computation-scheduler work created after this point, so it must run before
        // the splash is built.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(InkstoneApplication.getApp(), SplashActivity::class.java.name)

    @Test
    fun theLauncherShowsTheSplashThenOpensHomeWithTheLaunchData() {
        // The data and the extra are set so the test can check that both are carried through to
        // Home.
        val launch = launcherIntent().setData(Uri.parse("inkstone://issue/latest")).putExtra("campaign", "spring")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val image = splash.findViewById<ImageView>(R.id.activity_splash_image)
        // The image loads asynchronously. The wait gives it time, and the next line checks the
        // result.
        idleUntil { image.drawable != null }
        assertNotNull("a splash image is shown", image.drawable)

        // After 1499 ms nothing has started yet. The last 1 ms triggers it, so the delay is
        // exactly 1500 ms.
        clock.advanceTimeBy(1_499, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)

        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(Uri.parse("inkstone://issue/latest"), home.data)
        // Home gets the launcher's MAIN action, not one chosen by the splash.
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals("spring", home.getStringExtra("campaign"))
        assertTrue(splash.isFinishing)

        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        assertNotNull(homeActivity.findViewById(R.id.drawer_layout))
        assertEquals(Uri.parse("inkstone://issue/latest"), homeActivity.intent.data)
    }

    @Test
    fun aTaskBroughtToTheFrontFinishesTheSplashAtOnce() {
        // This flag is set when the system brings an existing task to the front.
        val launch = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        assertTrue(splash.isFinishing)
        // Even after 2 seconds nothing is started, so the delayed hand-off never runs for this
        // intent.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun anAppSettingsPolicyAskingForAnUpdateShowsTheUpdatePrompt() {
        // Must be set before Home is built, because the prompt is decided during setup.
        InkstoneApplication.getApp().remoteSettings.appSettingsPolicy = AppSettingsPolicy(latestAppVersion = "99.0")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // Takes the latest dialog created in this test. The next test expects none when no policy
        // is set.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        assertEquals(home.getString(R.string.update_required_message), shadowOf(prompt).message.toString())
    }

    @Test
    fun theCurrentVersionAsksForNoUpdate() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
