/*
 * Receives a RouterAction with a boolean result. On true, it does what DeepLinkActionHandler does:
 * optional issue tracking with a content reset, deferred routing through a SplashActivity intent,
 * then finish. On false, it falls back to the supplied DeepLinkNodesAction, which opens
 * NodesActivity instead.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.util.app

internal class DeepLinkResultHandler(
    private val deepLinkActivity: DeepLinkActivity,
    private val trackIssue: Boolean,
    private val nodesAction: DeepLinkNodesAction
) : Function2<RouterAction, Boolean, Unit> {

    override fun invoke(action: RouterAction, result: Boolean) {
        with(deepLinkActivity) {
            if (result) {
                if (trackIssue) {
                    app.analyticsTracker.gaTrackRemoteMessageOpened("issue")
                    contentManager.reset()
                }

                handleDeferRouteAction(action, Intent(this, SplashActivity::class.java))
                finish()
            } else {
                nodesAction.invoke()
            }
        }
    }
}
