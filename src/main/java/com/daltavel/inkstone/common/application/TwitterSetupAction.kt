/*
 * Initializes the Twitter SDK, on the background thread that CrashlyticsSetupConsumer schedules,
 * with an auth config built from SessionStore.deviceId and SessionStore.email.
 */
package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.config.SessionStore
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import org.jetbrains.anko.AnkoAsyncContext

class TwitterSetupAction(private val parent : CrashlyticsSetupConsumer) : (AnkoAsyncContext<InkstoneApplication>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<InkstoneApplication>) {
        configureTwitter(asyncContext)
    }

    fun configureTwitter(asyncContext: AnkoAsyncContext<InkstoneApplication>) {
        // SessionStore is read when this runs, so the config gets whatever values it holds at that
        // moment.
        val config = TwitterConfig.Builder(parent.application.applicationContext)
                .twitterAuthConfig(TwitterAuthConfig(SessionStore.deviceId, SessionStore.email))
                .build()
        Twitter.initialize(config)
    }
}
