/*
 * Resets the content manager and sends the user back to HomeActivity; ForegroundStateConsumer
 * hands an instance to the session timer.
 */
package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.view.activity.HomeActivity
import org.jetbrains.anko.intentFor

class RestartHomeAction(private val parent: ForegroundStateConsumer) : () -> Unit {

    override fun invoke() {
        navigateToHome()
    }

    fun navigateToHome() {
        parent.application.contentManager.reset()
        parent.application.currentActivity?.get()?.startActivity(
            parent.application.intentFor<HomeActivity>()
        )
        // If currentActivity is null or collected, neither the start nor the finish happens, but
        // the reset above still does.
        parent.application.currentActivity?.get()?.finishAffinity()
    }
}
