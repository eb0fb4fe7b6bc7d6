/*
 * Opens NodesActivity, letting the RouterAction fill in the intent, then closes the
 * DeepLinkActivity. A video player or read-count screen passed in as current activity is finished
 * first, so it does not stay beneath the new screen. With trackArticle set, the selected article
 * id is logged as a remote-message open.
 */
package com.daltavel.inkstone.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.daltavel.inkstone.config.RequestCodes
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.util.app

internal class DeepLinkNodesAction(
    private val deepLinkActivity: DeepLinkActivity,
    private val currentActivity: Activity,
    private val action: RouterAction,
    private val trackArticle: Boolean
): () -> Unit {

    override fun invoke() {
        with(deepLinkActivity) {
            navigateToNodes()
        }
    }

    private fun DeepLinkActivity.navigateToNodes() {
        Intent(currentActivity, NodesActivity::class.java).apply {
            this@DeepLinkNodesAction.action.configure(this)

            if (currentActivity is VideoPlayerActivity || currentActivity is ReadCountActivity) {
                currentActivity.finish()
            }

            if (trackArticle) {
                // trackArticle must only be true for an OpenArticlesDetail action, or this cast
                // throws. selectedPosition must also be a valid index into idList.
                val openArticleDetail = this@DeepLinkNodesAction.action as RouterAction.OpenArticlesDetail
                deepLinkActivity.app.analyticsTracker.gaTrackRemoteMessageOpened("article", openArticleDetail.idList[openArticleDetail.selectedPosition])
            }

            // Prevent keeping deep link as intent.data of the intent
            data = Uri.EMPTY
            // The launch goes through the DeepLinkActivity receiver, not currentActivity, which
            // serves only as the intent's context. The DeepLinkActivity finishes right afterwards.
            startActivityForResult(this, RequestCodes.thirdRequestCode)
            finish()
        }
    }
}
