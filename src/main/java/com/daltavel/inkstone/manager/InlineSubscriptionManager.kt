/*
 * Tracks newsletter sign-up state. subscribe marks the user setting as subscribed at once and
 * schedules a background job for the trimmed email, but it doesn't touch the stream. The stream
 * changes only when publishSubscribed or publishFailed reports an outcome, so the stored setting
 * and the stream can disagree until one of them is called.
 */
package com.daltavel.inkstone.manager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.job.NewsletterSubscribeJob
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.applicationComponent
import io.reactivex.Observable

/**
 * Manages the state for inline subscription
 */
class InlineSubscriptionManager(
        private val userSettings: UserSettings
) {
    /**
     * Seeded from the stored setting, so a new subscriber gets the current state immediately.
     */
    private val subscribedRelay = BehaviorRelay.createDefault(userSettings.isNewsletterSubscribed)

    val subscribedStream: Observable<Boolean> = subscribedRelay

    fun subscribe(email: String) {
        val trimmedEmail = email.trim()
        val jobManager = applicationComponent.jobManager()
        userSettings.isNewsletterSubscribed = true
        val req = NewsletterSubscribeJob.buildRequest(trimmedEmail)
        jobManager.schedule(req)
    }

    fun publishSubscribed(email: String) {
        subscribedRelay.accept(true)
    }

    fun publishFailed(email: String) {
        subscribedRelay.accept(false)
    }
}
