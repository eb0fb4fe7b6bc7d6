/*
 * Resets the DeepLinkActivity's content manager, then sends the user home from the app's current
 * activity.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.util.app
import org.jetbrains.anko.intentFor

internal class DeepLinkHomeAction(
    private val deepLinkActivity: DeepLinkActivity
) : () -> Unit {
    override fun invoke() {
        with(deepLinkActivity) {
            navigateToHome()
        }
    }

    private fun DeepLinkActivity.navigateToHome() {
        contentManager.reset()

        // If the current activity or its reference is null, only the reset happens. Otherwise
        // HomeActivity is started from it, and finishAffinity closes that activity's whole task
        // stack.
        app
            .currentActivity
            ?.get()
            ?.let {
                it.startActivity(it.intentFor<HomeActivity>())
                it.finishAffinity()
            }
    }
}
