/*
 * Checks how JWVrVideoView treats its licence key when the player screen's layout is set on a bare
 * activity. With no key anywhere, setting the layout fails, and the innermost cause carries the
 * missing-key message. With a key written to jw_license.txt, the key appears in the analytics
 * page; once that page answers that the key's edition is invalid, the next main-looper task fails
 * with the app's edition message.
 */
package com.longtailvideo.jwplayer.vr

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.daltavel.inkstone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JWVrVideoViewLicenceTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Reads a private field by reflection; used to reach the web view inside the view's analytics
     * object.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun theVrPlayerScreenRefusesToBuildItsPlayerWithoutALicenceKey() {
        // No key in the manifest, no key file, and the default key is null.
        val error = assertThrows(RuntimeException::class.java) { activity.setContentView(R.layout.activity_jwplayer) }
        // Inflation wraps the failure, so the last cause in the chain is the refusal itself.
        val refusal = generateSequence<Throwable>(error) { it.cause }.last()
        assertEquals("No license key found. Please make sure that you add your license key to your " +
                "Application's AndroidManifest.xml file", refusal.message)
    }

    @Test
    fun aKeyThePageDoesNotLicenseIsRefusedWithTheEditionMessage() {
        // Mode 0 is MODE_PRIVATE; the key goes to the activity's files directory, and the next
        // line shows the view picks it up from there.
        activity.openFileOutput("jw_license.txt", 0).use { it.write("not-a-licence".toByteArray()) }
        activity.setContentView(R.layout.activity_jwplayer)
        val view = activity.findViewById<JWVrVideoView>(R.id.activity_jwplayer_view)
        val webView = view.field("webAnalytics").field("webView") as WebView
        val page = shadowOf(webView)
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("jwplayer.key='not-a-licence'"))

        // The page has loaded; its VRAnalytics.edition() answers "invalid" for a key with no edition.
        page.webViewClient.onPageFinished(webView, "https://intercept.jw/")
        assertEquals("VRAnalytics.edition()", page.lastEvaluatedJavascript)
        page.lastEvaluatedJavascriptCallback.onReceiveValue("\"invalid\"")

        // The refusal is thrown from a task posted to the main looper, so it only surfaces when
        // the looper runs.
        val refusal = assertThrows(AssertionError::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(activity.getString(R.string.license_edition_not_valid_for_player, "invalid"), refusal.message)
    }
}
