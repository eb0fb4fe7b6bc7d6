/*
 * Sets up the background job manager with the newsletter and cache job creators, and builds those
 * creators from the content manager.
 */
package com.daltavel.inkstone.di

import android.app.Application
import com.evernote.android.job.JobManager
import com.daltavel.inkstone.manager.CacheJobCreator
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.InlineSubscriptionManager
import com.daltavel.inkstone.manager.NewsletterJobCreator

class JobModule {

    fun provideJobManager(application: Application, newsletterJobCreator: NewsletterJobCreator, nodeRepoJobCreator: CacheJobCreator): JobManager {
        // create sets up the library singleton that instance() returns below, so the creators
        // added to manager are registered on the returned object.
        val manager = JobManager.create(application)
        manager.addJobCreator(newsletterJobCreator)
        manager.addJobCreator(nodeRepoJobCreator)

        return JobManager.instance()
    }

    fun provideNewsletterJobCreator(inlineSubscriptionManager: InlineSubscriptionManager, contentManager: ContentManager): NewsletterJobCreator =
            NewsletterJobCreator(inlineSubscriptionManager, contentManager)

    fun provideNodeRepoJobCreator(contentManager: ContentManager): CacheJobCreator =
            CacheJobCreator(contentManager.nodeRepo)
}
