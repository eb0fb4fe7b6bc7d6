/*
 * Records when the app entered the background and later runs a callback only if the timeout, which
 * depends on debug mode, has elapsed since then.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.config.TimeoutConfig
import com.daltavel.inkstone.settings.UserSettings
import timber.log.Timber

class BackgroundTimeTracker(private val userSettings: UserSettings) {

    private var backgroundTimestamp: Long? = null

    fun runIfTimedOut(action: () -> Unit) {
        backgroundTimestamp?.run {
            val timeout = if (userSettings.isDebugMode) TimeoutConfig.mediumDelayMillis else TimeoutConfig.hourMillis
            val isTimedOut = System.currentTimeMillis() - this >= timeout
            if (isTimedOut) { action() }

            // Cleared whether or not the action ran, so each recorded time is checked only once.
            backgroundTimestamp = null
        }
    }

    fun recordBackgroundTime() {
        backgroundTimestamp = System.currentTimeMillis()

        Timber.i("Enter background time $backgroundTimestamp")
    }
}
