/*
 * Crashlytics listener that logs a debug line when the previous run ended in a crash.
 */
package com.daltavel.inkstone.common.application

import com.crashlytics.android.core.CrashlyticsListener
import timber.log.Timber

object CrashReportListener : CrashlyticsListener {

    override fun crashlyticsDidDetectCrashDuringPreviousExecution() {
        Timber.d("App Crashed last time")
    }
}
