/*
 * Runs on a Boolean emission, whose value it ignores, to finish startup in a fixed order: the
 * security guard is initialized first, then Crashlytics is registered with Fabric using the
 * supplied core, and finally TwitterSetupAction is queued to run on a background thread.
 */
package com.daltavel.inkstone.common.application

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.daltavel.inkstone.manager.SecurityGuardInitializer
import io.reactivex.functions.Consumer
import io.fabric.sdk.android.Fabric
import org.jetbrains.anko.doAsync

class CrashlyticsSetupConsumer(
    internal val application : InkstoneApplication,
    internal val sessionManager : SecurityGuardInitializer,
    internal val crashlyticsKit: CrashlyticsCore
) : Consumer<Boolean> {

    override fun accept(t: Boolean?) {
        InkstoneApplication.initSecurityGuard(application, sessionManager)
        val builder = Crashlytics.Builder()
        builder.core(crashlyticsKit)
        val continueCrashlytics = builder.build()
        Fabric.with(application, continueCrashlytics)
        application.doAsync(task = TwitterSetupAction(this))
    }
}
