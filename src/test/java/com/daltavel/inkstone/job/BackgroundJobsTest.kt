/*
 * Drives the app's android-job jobs end to end under Robolectric. The app is restarted on a chosen
 * endpoint, then a user action or the start schedules a job, and runDue executes the single
 * pending request through JobProxy.Common as PlatformJobService would. The newsletter tests reach
 * their job through the index form and then check the job result, what ContentServer recorded, the
 * saved setting, any retry request and the button text. The cache test fills the node cache over
 * the network and checks that the scheduled clearing job empties it. After each test the job
 * manager instance is forgotten so requests do not carry over.
 */
package com.daltavel.inkstone.job

import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.view.widget.NewsletterInputView
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.settings.UserSettingsImpl
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.cellView
import com.daltavel.inkstone.stub.contrast
import com.daltavel.inkstone.stub.ground
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.stub.tap
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.fragment.IndexFragment
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.forget
import com.evernote.android.job.util.JobCat
import com.evernote.android.job.v21.PlatformJobService
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The jobs the application registers with android-job, scheduled as the app schedules them and run
 * the way android-job's job service runs a due request.
 */
@RunWith(RobolectricTestRunner::class)
// the start command's screen
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackgroundJobsTest {

    /**
     * The rule provides the content server; server, app and jobManager are getters so every read
     * reaches the current rule, application and manager.
     */
    @get:Rule val content = ContentStandIn()
    private val server get() = content.server
    private val app get() = InkstoneApplication.getApp()
    /**
     * Read afresh each time because startTheAppOn replaces the JobManager instance; a stored
     * reference would keep pointing at the forgotten one.
     */
    private val jobManager get() = JobManager.instance()

    @After
    fun stop() {
        JobManager.instance().forget()
    }

    /**
     * The app starts again with its api endpoint set (its Retrofit reads the setting once) and on a
     * fresh job manager, so the creators registered are this start's.
     */
    private fun startTheAppOn(endpoint: String) {
        app.settings.setApiEndpoint(endpoint)
        JobManager.instance().forget()
        app.onCreate()
    }

    /** What android-job's service does when the system starts the request's job. */
    private fun runDue(tag: String): Job.Result {
        // single() fails the test when the tag has no pending request or more than one, so each
        // caller expects exactly one scheduled.
        val request = jobManager.getAllJobRequestsForTag(tag).single()
        val service = Robolectric.setupService(PlatformJobService::class.java)
        // The proxy works over a real PlatformJobService set up by Robolectric, and the !! turns a
        // missing pending request into an immediate failure.
        val common = JobProxy.Common(service, JobCat(tag), request.jobId)
        val pending = common.getPendingRequest(true, true)!!
        // Runs the job synchronously on the test thread and hands back its Job.Result.
        return common.executeJobRequest(pending, null)
    }

    private fun <T> Observable<T>.await(): TestObserver<T> {
        val observer = test()
        // Keeps idling until the observer has completed or errored; the caller then inspects the
        // returned observer.
        idleUntil { observer.isTerminated }
        return observer
    }

    /** A finger dragging [list] up past its end in steps, then lifted. */
    private fun dragPastTheEnd(list: View) {
        // Worked numbers: the finger starts at 90% of the list's height, and each of 80 move steps
        // is 24 px higher and 16 ms later. The finger therefore travels 1920 px up over 1280 ms,
        // more than the 1280 px that the 640dp xhdpi screen is tall.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        val x = at[0] + list.width / 2f
        // Every event shares the same down time; y is taken in window coordinates from the list's
        // top edge, so the drag stays over the list wherever it sits.
        fun send(step: Int, action: Int) = list.rootView.dispatchTouchEvent(
                MotionEvent.obtain(start, start + step * 16L, action, x, at[1] + list.height * 0.9f - step * 24f, 0))
        send(0, MotionEvent.ACTION_DOWN)
        (1..80).forEach { send(it, MotionEvent.ACTION_MOVE) }
        // The up event reuses step 80's time and position, so release adds no further movement.
        send(80, MotionEvent.ACTION_UP)
    }

    /**
     * From the launcher: Home's index scrolled to its newsletter form, a malformed address refused, then
     * [address] typed, the list dragged past its end and let go, and the button tapped.
     */
    private fun signUpFromTheIndex(address: String): NewsletterInputView {
        // HomeActivity is started with the launcher intent; assertTrue around idleUntil fails the
        // test if the pager never gets a page.
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get().nodeRootFragment
        assertTrue(idleUntil { (home.pagerAdapter?.count ?: 0) > 0 })
        val index = home.pagerAdapter!!.getItem(0) as IndexFragment
        // The form exists only once the presenter's cell items include an
        // InlineNewsletterNodeView, so its position is looked up after this wait.
        assertTrue(idleUntil { index.presenter?.cellItems?.any { it is InlineNewsletterNodeView } == true })
        val position = index.presenter!!.cellItems.indexOfFirst { it is InlineNewsletterNodeView }
        val list = index.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView)
        // The form and its error view are found by id inside the cell view at that adapter
        // position.
        val cell = list.cellView(position)
        val form = cell.findViewById<NewsletterInputView>(R.id.item_side_menu_cell_newsletter_input_view)
        val error = cell.findViewById<View>(R.id.item_newsletter_node_cell_error)

        // Focus is given and then taken away around the malformed text, so the field is edited as
        // a user edits it; the form is then expected to disable the button and show the error.
        form.textInput.requestFocus()
        form.textInput.setText("reader@example")
        form.textInput.clearFocus()
        assertFalse(form.signUpButton.isEnabled)
        assertEquals(View.VISIBLE, error.visibility)

        // the field's hint reads on the form's cell
        assertTrue(contrast(form.textInput.currentHintTextColor, form.textInput.ground()) >= 4.5)
        // Typing the valid address is expected to hide the error again before the drag.
        form.textInput.setText(address)
        assertEquals(View.GONE, error.visibility)
        dragPastTheEnd(list)
        // The list must settle back to translationY 0 after the release before the tap, so the tap
        // lands on the button at rest.
        assertTrue(idleUntil { list.translationY == 0f })
        tap(form.signUpButton)
        // One second of main-looper time lets the tap's work run, yet the server must still have
        // no subscribers, because the address only goes out when the scheduled job runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.subscribers().isEmpty())
        return form
    }

    @Test
    fun anAddressSentFromTheIndexFormReachesTheEndpointAndTheFormShowsTheAnswer() {
        // as the start command starts the app: on its default endpoint, then pointed at the stand-in
        startTheAppOn(UserSettingsImpl.defaultApiEndpoint)
        // The endpoint changes after onCreate ran on the default, and the sign-up is still
        // expected to reach server.baseUrl().
        app.settings.setApiEndpoint(server.baseUrl())
        val form = signUpFromTheIndex("reader@example.com")
        // the button's sign-up animation has ended (it clears the field), and the button waits for the answer
        assertEquals("", form.textInput.text.toString())
        assertEquals("", form.signUpButton.text.toString())

        val result = runDue("NewsletterSubscribeJob")

        assertEquals(Job.Result.SUCCESS, result)
        assertEquals(listOf("reader@example.com"), server.subscribers())
        // Besides the address, the request is expected to carry newsletter_id=1.
        assertTrue(server.requests().last().contains("newsletter_id=1"))
        assertTrue(app.settings.isNewsletterSubscribed)
        assertTrue(idleUntil { form.signUpButton.text.toString() == app.getString(R.string.artical_signup_sent) })
        // A successful run leaves no request for the tag behind.
        assertTrue(jobManager.getAllJobRequestsForTag("NewsletterSubscribeJob").isEmpty())
    }

    @Test
    fun aFailingAnswerReschedulesTheSubscriptionWithBackoffAndTheFormShowsIt() {
        startTheAppOn(server.baseUrl())
        val form = signUpFromTheIndex("reader@example.com")
        // Stopping the server after the form was sent makes the job's network call fail when
        // runDue executes it.
        server.stop()

        val result = runDue("NewsletterSubscribeJob")

        assertEquals(Job.Result.RESCHEDULE, result)
        assertTrue(server.subscribers().isEmpty())
        // After RESCHEDULE one request for the tag remains, now counting one failure, with the
        // backoff settings checked as stored on it.
        val retry = jobManager.getAllJobRequestsForTag("NewsletterSubscribeJob").single()
        assertEquals(1, retry.failureCount)
        assertEquals(5_000L, retry.backoffMs)
        assertEquals(JobRequest.BackoffPolicy.EXPONENTIAL, retry.backoffPolicy)
        assertTrue(idleUntil { form.signUpButton.text.toString() == app.getString(R.string.artical_signup_failed) })
    }

    @Test
    fun theCacheJobAStartSchedulesClearsTheCachedNodes() {
        startTheAppOn(server.baseUrl())
        // The returned intent is discarded here; the ClearDBCacheJob request read below is
        // expected to exist after this call.
        launcherStart()
        // A remote fetch followed by a cache-only fetch, each giving one value, shows node 2001 is
        // cached before the job runs.
        app.contentManager.fetchNode("2001", FetchPolicy.RemoteOnly).await().assertValueCount(1)
        app.contentManager.fetchNode("2001", FetchPolicy.CacheOnly).await().assertValueCount(1)

        val request = jobManager.getAllJobRequestsForTag("ClearDBCacheJob").single()
        // -1 is only the fallback for an absent extra, so 0 means the extra was set to zero.
        assertEquals(0, request.extras.getInt("EXTRA_EXPIRE_DURATION", -1))
        assertTrue(request.requiresCharging())
        // A few milliseconds pass so the clock moves beyond the moment the node was cached before
        // the job runs with its zero expire duration.
        Thread.sleep(5)
        val result = runDue("ClearDBCacheJob")

        assertEquals(Job.Result.SUCCESS, result)
        // The cache-only fetch now gives no value, which is the job's effect.
        app.contentManager.fetchNode("2001", FetchPolicy.CacheOnly).await().assertNoValues()
    }
}
