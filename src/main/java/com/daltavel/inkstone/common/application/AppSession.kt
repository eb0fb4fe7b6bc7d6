package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.tracker.AnalyticsTracker
import com.daltavel.inkstone.tracker.InstallAttribution

/**
 * The app's time in the foreground as the tracker sees it, and the install's attribution.
 */
class AppSession(private val tracker: AnalyticsTracker) {

    /**
     * Null until the attribution service reports the install; setting it saves and tracks it.
     */
    var installAttribution: InstallAttribution? = null
        set(value) {
            field = value
            tracker.setInstallData(value)
        }

    var isInForeground = false
        private set

    /**
     * Coming to the front counts as an app open.
     */
    fun onForeground() {
        isInForeground = true
        tracker.resumeIfNeeded()
        tracker.trackAppOpen()
    }

    fun onBackground() {
        isInForeground = false
    }
}
