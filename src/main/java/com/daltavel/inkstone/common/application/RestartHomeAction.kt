package com.daltavel.inkstone.common.application

import android.content.Intent

class RestartHomeAction(private val parent: ForegroundStateConsumer) : () -> Unit {

    override fun invoke() {
        navigateToHome()
    }

    fun navigateToHome() {
        // The reset runs even when no current activity remains to start Home from.
        parent.application.contentManager.reset()
        // HomeActivity is named by its class name until issue 16 brings it into the build; then
        // this goes back to intentFor<HomeActivity>().
        parent.application.currentActivity?.get()?.startActivity(
            Intent().setClassName(parent.application, "com.daltavel.inkstone.view.activity.HomeActivity")
        )
        // finishAffinity closes the rest of the task, leaving the new HomeActivity on top.
        parent.application.currentActivity?.get()?.finishAffinity()
    }
}
