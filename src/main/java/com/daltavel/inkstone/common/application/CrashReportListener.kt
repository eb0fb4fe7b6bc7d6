package com.daltavel.inkstone.common.application

import com.crashlytics.android.c.W
import timber.log.Timber

/**
 * It holds no state, so a single object instance serves all calls.
 */
object CrashReportListener : W {

    override fun a() {
        Timber.d("App Crashed last time")
    }
}
