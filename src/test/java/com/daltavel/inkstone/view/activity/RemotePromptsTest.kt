/*
 * Tests Home's update and privacy prompts against Remote Config values read from a JSON test
 * resource. Each serving test names that resource in a system property and runs the application's
 * onCreate again so the values are read, then builds Home from a launcher intent. The update
 * prompt is an alert dialog whose positive button starts a view intent. The privacy prompt is the
 * root fragment's snackbar: its body opens an HTML page and its action stores the policy time.
 */
package com.daltavel.inkstone.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Home's update and privacy prompts as the values that Remote Config serves ask for them: the app starts with
 * values served (a test resource), then the launcher opens Home.
 */
@RunWith(RobolectricTestRunner::class)
class RemotePromptsTest {

    @get:Rule val content = ContentStandIn()

    /**
     * A getter, so each access calls InkstoneApplication.getApp() anew instead of keeping one
     * instance.
     */
    private val app get() = InkstoneApplication.getApp()

    @After
    fun serveNothing() {
        // System properties are process-wide, so without this the served file would still be named
        // in the next test run in the same JVM.
        System.clearProperty(FirebaseRemoteConfig.SERVED_PROPERTY)
    }

    private fun startServing(served: String): HomeActivity {
        // This is set before onCreate runs again, so that the second start reads these served
        // values.
        System.setProperty(FirebaseRemoteConfig.SERVED_PROPERTY, served)
        app.onCreate()
        return launchHome()
    }

    private fun launchHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()

    @Test
    fun aNewerVersionServedAsksForTheUpdateWhoseOkOpensItsUrl() {
        val url = Uri.parse("https://store.example/inkstone")
        // Makes the package manager resolve a view intent on this URL, so the start made by the
        // positive button has an activity to go to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, url),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" } })
        val home = startServing("remote-config/update.json")

        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        assertEquals(home.getString(R.string.update_required_message), shadowOf(prompt).message.toString())
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.data)
    }

    @Test
    fun anEnabledNewerPrivacyPolicyServedIsPromptedUntilClosed() {
        val home = startServing("remote-config/privacy.json")
        val fragment = home.nodeRootFragment
        assertTrue(idleUntil { fragment.snackbar?.isShown == true })
        val prompt = fragment.snackbar!!.view
        assertEquals("Our privacy policy has changed.",
                prompt.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())

        // A click on the snackbar's body, not on its action, opens the HTML page for the primary
        // resource.
        prompt.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(HTMLContentActivity::class.java.name, opened.component!!.className)
        assertEquals(ResourceIds.primaryResId, opened.getStringExtra(ActivityExtras.HtmlContentExtraKeys.contentKey))
        prompt.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()

        assertEquals(1_767_225_600L, app.settings.privacyPolicyTime)
        // A Home launched anew after the action's click has no snackbar, which shows the prompt
        // stays closed.
        assertNull(launchHome().nodeRootFragment.snackbar)
    }

    @Test
    fun withNothingServedNeitherPromptAppears() {
        val home = launchHome()

        // This test sets no property and doesn't rerun onCreate, so no alert dialog was shown and
        // getLatestAlertDialog returns null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(home.nodeRootFragment.snackbar)
    }
}
