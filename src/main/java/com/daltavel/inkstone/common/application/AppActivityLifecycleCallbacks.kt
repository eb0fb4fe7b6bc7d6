package com.daltavel.inkstone.common.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import l.a.b_2
import java.lang.ref.WeakReference

/**
 * Holds the application weakly, so these callbacks never keep it alive.
 */
class AppActivityLifecycleCallbacks(app: InkstoneApplication) : Application.ActivityLifecycleCallbacks {

    private val appRef = WeakReference(app)

    override fun onActivityPaused(activity: Activity) {
        b_2.a("[onActivityPaused] ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        b_2.a("[onActivityResumed] ${activity.localClassName}")
        // currentActivity always points at the most recently resumed activity.
        appRef.get()?.currentActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        b_2.a("[onActivityStarted] ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        b_2.a("[onActivityDestroyed] ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        b_2.a("[onActivitySaveInstanceState] ${activity.localClassName}")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        b_2.a("[onActivityCreated] ${activity.localClassName}")
        // Every activity creation rewrites the flag, so any non-deep-link activity clears it.
        appRef.get()?.isDeepLinkOpened = activity is DeepLinkActivity
    }

    override fun onActivityStopped(activity: Activity) {
        b_2.a("[onActivityStopped] ${activity.localClassName}")
    }
}
