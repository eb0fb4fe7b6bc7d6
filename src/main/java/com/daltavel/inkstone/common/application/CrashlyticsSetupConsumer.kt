package com.daltavel.inkstone.common.application

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.c.U
import com.daltavel.inkstone.manager.SecurityGuardInitializer
import d.a.c.f_2
import io.fabric.sdk.android.Fabric
import org.jetbrains.anko.doAsync

class CrashlyticsSetupConsumer(
    internal val application : InkstoneApplication,
    internal val sessionManager : SecurityGuardInitializer,
    internal val crashlyticsKit: U
) : f_2<Boolean> {

    /**
     * The order is security guard first, then Crashlytics through Fabric, then Twitter in the
     * background. The Boolean argument is ignored.
     */
    override fun accept(t: Boolean?) {
        InkstoneApplication.initSecurityGuard(application, sessionManager)
        val builder = Crashlytics.Builder()
        builder.a(crashlyticsKit)
        val continueCrashlytics = builder.build()
        Fabric.with(application, continueCrashlytics)
        application.doAsync(task = TwitterSetupAction(this))
    }
}
