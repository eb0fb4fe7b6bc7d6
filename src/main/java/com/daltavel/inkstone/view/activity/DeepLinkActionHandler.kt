/*
 * Takes a RouterAction, passes it to DeepLinkActivity for deferred routing with a SplashActivity
 * intent, then finishes that activity. When built with trackIssue, it first logs an "issue"
 * remote-message open and resets the content manager.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.util.app

internal class DeepLinkActionHandler(
    private val deepLinkActivity: DeepLinkActivity,
    private val trackIssue: Boolean
): Function1<RouterAction, Unit> {

    override fun invoke(action: RouterAction) {
        with(deepLinkActivity) {
            if (trackIssue) {
                app.analyticsTracker.gaTrackRemoteMessageOpened("issue")
                contentManager.reset()
            }

            handleDeferRouteAction(action, Intent(this, SplashActivity::class.java))
            finish()
        }
    }
}
