package com.daltavel.inkstone.stub

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.SessionStore
import com.daltavel.inkstone.view.activity.SplashActivity
import com.daltavel.inkstone.view.fragment.IndexFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

/**
 * Points the started application at the content stand-in on loopback for one test, with a signing
 * token (the security-guard stand-in holds none), and stops it, the test's Rx timers and its screens afterwards. Use as `@get:Rule val content = ContentStandIn()`.
 */
class ContentStandIn : ExternalResource() {
    lateinit var server: ContentServer
    private val screens = mutableListOf<Activity>()

    override fun before() {
        InkstoneApplication.getApp().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        SessionStore.accessToken = "test-key"
        server = ContentServer().start()
        InkstoneApplication.getApp().settings.setApiEndpoint(server.baseUrl())
    }

    override fun after() {
        // The test's screens end as the system ends them (their windows removed), so none lays out again when a
        // late result reaches the main looper during the next test's set-up.
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        screens.filterNot { it.isDestroyed }.forEach {
            instrumentation.callActivityOnDestroy(it)
            if (it.window.decorView.isAttachedToWindow) it.windowManager.removeViewImmediate(it.window.decorView)
        }
        // Timers and intervals the test's screens started stop here, so none posts into the next test.
        Schedulers.shutdown()
        Schedulers.start()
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

/** Starts the app as the launcher does and returns the intent SplashActivity hands on to Home. */
fun launcherStart(): Intent {
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(InkstoneApplication.getApp(), SplashActivity::class.java.name)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
    return shadowOf(splash).nextStartedActivity
}

/** Scrolls the list until the cell at [position] is laid out (the list lays out on the next frames, and again when its cells change) and returns its view. */
fun RecyclerView.cellView(position: Int): View {
    assertTrue(idleUntil {
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        findViewHolderForAdapterPosition(position) != null
    })
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The titles that Home's index shows in its text list, once its photo list has laid out its cells too (no scroll forces a layout here). */
fun NodeRootFragment.indexShows(): List<String> {
    val index = (pagerAdapter?.takeIf { it.count > 0 }?.getItem(0) as? IndexFragment)?.view ?: return emptyList()
    if (index.findViewById<RecyclerView>(R.id.photoCellRecyclerView).childCount == 0) return emptyList()
    fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
            else listOfNotNull((this as? TextView)?.takeIf { it.isShown && it.text.isNotBlank() }?.text?.toString())
    return index.findViewById<View>(R.id.articleListRecyclerView).texts()
}

/** WCAG contrast ratio of two opaque colours. */
fun contrast(a: Int, b: Int): Double {
    fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
    val (light, dark) = listOf(luminance(a), luminance(b)).sortedDescending()
    return (light + 0.05) / (dark + 0.05)
}

/** The colour drawn behind this view: its own opaque plain background, or its nearest ancestor's. */
fun View.ground(): Int = (background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 } ?: (parent as View).ground()

/** A finger's [action] (down, up) sent to the screen's window at the centre of [view]. */
fun finger(view: View, action: Int) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
}

/** A finger's tap: down and up sent to the screen's window at the centre of [view]. */
fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { finger(view, it) }

/** Whether this view is shown, laid out with a height, and wholly inside [box] on the screen. */
fun View.showsWholeIn(box: View): Boolean {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val boxAt = IntArray(2).also { box.getLocationInWindow(it) }
    return isShown && height > 0 && at[1] >= boxAt[1] && at[1] + height <= boxAt[1] + box.height
}

/** A page's own load failing, as the system's web view reports it from Android 6 on. */
fun WebViewClient.pageFails(view: WebView, url: String, code: Int, description: String) =
        onReceivedError(view, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = code
            override fun getDescription(): CharSequence = description
        })
