package com.daltavel.inkstone.job

import android.widget.FrameLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.cell.NewsletterCellBinder
import com.daltavel.inkstone.view.widget.NewsletterInputView
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The jobs the application registers with android-job, scheduled as the app schedules them and run
 * the way android-job's job service runs a due request.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    @get:Rule val content = ContentStandIn()
    private val server get() = content.server
    private val app get() = InkstoneApplication.getApp()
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
        val request = jobManager.getAllJobRequestsForTag(tag).single()
        val service = Robolectric.setupService(PlatformJobService::class.java)
        val common = JobProxy.Common(service, JobCat(tag), request.jobId)
        val pending = common.getPendingRequest(true, true)!!
        return common.executeJobRequest(pending, null)
    }

    private fun <T> Observable<T>.await(): TestObserver<T> {
        val observer = test()
        idleUntil { observer.isTerminated }
        return observer
    }

    @Test
    fun anAddressSentFromTheNewsletterFormReachesTheEndpointAndTheFormShowsItSent() {
        startTheAppOn(server.baseUrl())
        // the article's newsletter form, bound as ItemTypes binds the cell's type (entry still waiting there)
        val cell = InlineNewsletterNodeCell(app)
        val subscribed = cell.inlineSubscriptionManager.subscribedStream.test()
        val renderer = NewsletterCellBinder(R.layout.item_newsletter_node_cell, null, 47)
        val holder = renderer.createViewHolder(FrameLayout(app))
        renderer.bindViewHolder(holder, cell, null)
        val form = holder.binding.root.findViewById<NewsletterInputView>(R.id.item_side_menu_cell_newsletter_input_view)
        form.textInput.setText("reader@example.com")
        form.signUpButton.performClick()

        val result = runDue("NewsletterSubscribeJob")

        assertEquals(Job.Result.SUCCESS, result)
        assertEquals(listOf("reader@example.com"), server.subscribers())
        assertTrue(server.requests().single().contains("newsletter_id=1"))
        assertTrue(app.settings.isNewsletterSubscribed)
        // what the form shows, and what it is told
        assertTrue(idleUntil { form.signUpButton.text.toString() == app.getString(R.string.artical_signup_sent) })
        assertEquals(listOf(false, true), subscribed.values())
        assertTrue(jobManager.getAllJobRequestsForTag("NewsletterSubscribeJob").isEmpty())
    }

    @Test
    fun aFailingAnswerReschedulesTheSubscriptionWithBackoff() {
        startTheAppOn(server.baseUrl() + "gone/")
        jobManager.schedule(NewsletterSubscribeJob.buildRequest("reader@example.com"))

        val result = runDue("NewsletterSubscribeJob")

        assertEquals(Job.Result.RESCHEDULE, result)
        assertTrue(server.subscribers().isEmpty())
        val retry = jobManager.getAllJobRequestsForTag("NewsletterSubscribeJob").single()
        assertEquals(1, retry.failureCount)
        assertEquals(5_000L, retry.backoffMs)
        assertEquals(JobRequest.BackoffPolicy.EXPONENTIAL, retry.backoffPolicy)
    }

    @Test
    fun theCacheJobAStartSchedulesClearsTheCachedNodes() {
        startTheAppOn(server.baseUrl())
        launcherStart()
        app.contentManager.fetchNode("2001", FetchPolicy.RemoteOnly).await().assertValueCount(1)
        app.contentManager.fetchNode("2001", FetchPolicy.CacheOnly).await().assertValueCount(1)

        val request = jobManager.getAllJobRequestsForTag("ClearDBCacheJob").single()
        assertEquals(0, request.extras.getInt("EXTRA_EXPIRE_DURATION", -1))
        assertTrue(request.requiresCharging())
        Thread.sleep(5)
        val result = runDue("ClearDBCacheJob")

        assertEquals(Job.Result.SUCCESS, result)
        app.contentManager.fetchNode("2001", FetchPolicy.CacheOnly).await().assertNoValues()
    }
}
