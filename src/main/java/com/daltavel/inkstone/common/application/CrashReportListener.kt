package com.daltavel.inkstone.common.application

import com.crashlytics.android.c.W
import l.a.b_2

/**
 * It holds no state, so a single object instance serves all calls.
 */
object CrashReportListener : W {

    override fun a() {
        b_2.a("App Crashed last time")
    }
}
