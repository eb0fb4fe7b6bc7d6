/*
 * Subscribes an email address to the newsletter in the background and reports the outcome through
 * InlineSubscriptionManager. buildRequest stores the email in the request extras. onRunJob trims
 * and validates it, calls the current content service with the newsletter id and type from
 * uiSettingsPolicy plus SourceIdConfig.sourceId, and blocks for the first reply. A reply
 * containing "success" publishes the subscription and ends the job. Any other reply or exception
 * publishes a failure and asks for a reschedule, while an invalid email fails at once without
 * publishing anything.
 */
package com.daltavel.inkstone.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.daltavel.inkstone.config.SourceIdConfig
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.InlineSubscriptionManager
import com.daltavel.inkstone.util.isEmailValid
import timber.log.Timber

class NewsletterSubscribeJob(
    private val inlineSubscriptionManager: InlineSubscriptionManager,
    val contentManager: ContentManager) : Job() {
    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        fun buildRequest(email: String): JobRequest {
            val extras = PersistableBundleCompat()
            extras.putString(EXTRA_EMAIL, email)

            return JobRequest.Builder("NewsletterSubscribeJob").apply {
                setExecutionWindow(1_000L, 10_000L) // Job create time + 1s ~ +10s
                setBackoffCriteria(5_000L, JobRequest.BackoffPolicy.EXPONENTIAL)
                setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                setExtras(extras)
                // A newer request with this tag replaces a pending one, so only the latest email
                // waits to be sent.
                setUpdateCurrent(true)
            }.build()
        }
    }

    override fun onRunJob(params: Params): Result {
        val email = params.extras.getString(EXTRA_EMAIL, "").trim()
        val uiSettingsPolicy = contentManager.uiSettingsPolicy
        Timber.d("Newsletter Subscribe email = $email")

        // The blank check runs first, so an empty address never reaches isEmailValid. FAILURE ends
        // the job without retry, since a retry would read the same email.
        if (email.isBlank() || !email.isEmailValid()) {
            Timber.e("abnormal case: email($email) is invalid")
            Timber.d("[JOB FAILURE] Newsletter Subscribe email = $email")
            return Result.FAILURE
        }

        try {
            // blockingFirst holds the job thread until the first message arrives. An error from
            // the stream is thrown here and handled by the catch below.
            val message = contentManager.currentContentService.subscribeNewsletter(
                email, uiSettingsPolicy.newsletterId.toString(), uiSettingsPolicy.newsletterType, SourceIdConfig.sourceId).blockingFirst()

            // Success is a case-sensitive substring match on the reply text, so a null or blank
            // reply counts as a failure.
            if (!message.isNullOrBlank() && message.contains("success")) {
                Timber.d("newsletter subscription success with email: $email")
                // The subscription is published only after the server confirms it (subscribe()
                // would schedule this job again).
                inlineSubscriptionManager.publishSubscribed(email)

                Timber.d("[JOB DONE] Newsletter Subscribe email = $email")
                return Result.SUCCESS
            } else {
                Timber.d("[JOB RESCHEDULE] Newsletter Subscribe email = $email")
            }
        } catch (e: Exception) {
            Timber.d(e)
            Timber.d("[JOB RESCHEDULE] Newsletter Subscribe email = $email")
        }

        // Both the non-success reply and the exception path reach this point, so failure is
        // published on every failed attempt. RESCHEDULE retries using the exponential backoff set
        // in buildRequest.
        inlineSubscriptionManager.publishFailed(email)
        return Result.RESCHEDULE
    }
}
