/*
 * Logs every activity lifecycle event through Timber and records two values on the application:
 * the most recently resumed activity and whether the most recently created activity is a
 * DeepLinkActivity. The application is held weakly, so once it has been collected the callbacks
 * update nothing. ForegroundStateConsumer and RestartHomeAction read both values.
 */
package com.daltavel.inkstone.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import timber.log.Timber
import java.lang.ref.WeakReference

class AppActivityLifecycleCallbacks(app: InkstoneApplication) : Application.ActivityLifecycleCallbacks {

    private val appRef = WeakReference(app)

    override fun onActivityPaused(activity: Activity) {
        Timber.d("[onActivityPaused] ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("[onActivityResumed] ${activity.localClassName}")
        // Held through a WeakReference, so keeping the current activity here does not stop it from
        // being collected after it is destroyed.
        appRef.get()?.currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("[onActivityStarted] ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("[onActivityDestroyed] ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        Timber.d("[onActivitySaveInstanceState] ${activity.localClassName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("[onActivityCreated] ${activity.localClassName}")
        // Every creation overwrites the flag, so creating any other activity afterwards clears it
        // again.
        appRef.get()?.isDeepLinkOpened = activity is DeepLinkActivity
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("[onActivityStopped] ${activity.localClassName}")
    }
}
