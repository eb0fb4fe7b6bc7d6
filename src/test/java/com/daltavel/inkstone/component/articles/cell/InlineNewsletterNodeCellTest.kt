/*
 * Checks that submitting an address in InlineNewsletterNodeCell schedules exactly one job tagged
 * NewsletterSubscribeJob, with the address in its extras under EXTRA_EMAIL.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.common.application.InkstoneApplication
import com.evernote.android.job.JobManager
import com.evernote.android.job.forget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The newsletter form cell of an article, injected from the application component as it injects
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
class InlineNewsletterNodeCellTest {

    @After
    fun forgetJobs() {
        // Runs after each test; the single() lookup below needs exactly one request with the tag.
        JobManager.instance().forget()
    }

    @Test
    fun aSubmittedAddressSchedulesTheSubscriptionJob() {
        // The cell is built with the application as its context and gets its dependencies from the
        // application component.
        val cell = InlineNewsletterNodeCell(InkstoneApplication.getApp())

        cell.submitEmail("reader@example.com")

        val request = JobManager.instance().getAllJobRequestsForTag("NewsletterSubscribeJob").single()
        assertEquals("reader@example.com", request.extras.getString("EXTRA_EMAIL", null))
    }
}
