/*
 * Drives a full app start against a local content server and saves what each screen shows. The
 * computation scheduler is swapped for a test clock, so the splash delay and the index fade only
 * pass when the test advances it. The main looper is run between steps so that results land. Each
 * recorded screen gives a PNG of its decor view and a text file of its visible texts. The finally
 * block stops the server and restores Rx's schedulers even when a step fails.
 */
package com.daltavel.inkstone.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.SessionStore
import com.daltavel.inkstone.stub.ContentServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The start command (README "Start"): the host's part only. It runs the content stand-in on loopback,
 * points the app at it, launches the app from its launcher intent, lets the splash's time pass, and
 * writes each screen's picture and visible texts to target/start/. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {

    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val clock = TestScheduler()
        // This must be set before any screen subscribes, or that screen's timers run on the real
        // computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val server = ContentServer().start()
        try {
            val app = InkstoneApplication.getApp()
            SessionStore.accessToken = "start-signing-token"
            app.settings.setApiEndpoint(server.baseUrl())
            app.settings.setInstagramEndpoint(server.baseUrl())
            app.settings.setFacebookEndpoint(server.baseUrl())
            // Every endpoint points at the same loopback server; only the pages endpoint gets its
            // own path.
            app.settings.setPagesEndpoint(server.baseUrl() + "pages/")

            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The launcher intent names the activity class, so the class is loaded by that name
            // rather than assumed.
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            settle { splash.findViewById<ImageView>(R.id.activity_splash_image).drawable != null }
            record("1-splash", splash)

            // Moves the test clock past the splash's delay, after which the splash has started its
            // next activity.
            clock.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
            val next = shadowOf(splash).nextStartedActivity
            val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // The condition never holds, so this always runs the looper for the full two seconds.
            settle { false }
            // the index fades its lists in once the issue is loaded
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            record("2-home", home)
        } finally {
            server.stop()
            RxJavaPlugins.reset()
        }
    }

    /** Runs the main looper until the condition holds or two seconds have passed. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 2_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    private fun record(name: String, activity: Activity) {
        val root = activity.window.decorView
        // Both sizes are kept at 1 or more, since a bitmap cannot be created with a zero width or
        // height before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "$name.txt").writeText("${activity.javaClass.name}\n" + texts.joinToString("\n") + "\n")
        println("[start] $name: ${activity.javaClass.simpleName}, ${texts.size} texts, ${root.width}x${root.height}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // A view that is not shown is skipped along with all of its children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
