/*
 * Builds a NewsletterSubscribeJob with the subscription and content managers for its matching tag.
 * Any other tag returns null, so this creator doesn't handle it.
 */
package com.daltavel.inkstone.manager

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.daltavel.inkstone.job.NewsletterSubscribeJob

class NewsletterJobCreator(
        private val inlineSubscriptionManager: InlineSubscriptionManager,
        private val contentManager: ContentManager
) : JobCreator {

    override fun create(tag: String): Job? {
        return when (tag) {
            "NewsletterSubscribeJob" -> NewsletterSubscribeJob(inlineSubscriptionManager, contentManager)
            else -> null
        }
    }
}
