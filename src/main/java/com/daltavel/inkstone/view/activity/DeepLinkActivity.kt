/*
 * Turns an incoming deep link URI into a RouterAction through the injected router, dispatches it,
 * and then passes the URI to analytics. Dispatch depends on the activity currently in front. If it
 * is one of addBackStackActivities, browser links open in a Custom Tab over it and article actions
 * go through DeepLinkResultHandler and DeepLinkNodesAction. Otherwise DeepLinkActionHandler takes
 * over. Single-article links from outside the app first fetch the article node remotely, so the
 * recirculation handlers decide the final action. handleDeferRouteAction starts a target activity
 * that carries this deep link's URI and extras.
 */
package com.daltavel.inkstone.view.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.customtabs.CustomTabsIntent
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.component.data.FetchPolicy
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.BackgroundTimeTracker
import com.daltavel.inkstone.tracker.dimensionParam
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.runNewThreadToUi
import javax.inject.Inject
import timber.log.Timber

class DeepLinkActivity : BaseActivity() {

    @Inject
    lateinit var router: InkstoneRouter

    @Inject
    lateinit var contentRefreshManger: BackgroundTimeTracker

    @Inject
    lateinit var contentManager: ContentManager

    /**
     * The source string sets isPushNotification, and every handler built here receives it.
     * fromActivity falls back to this activity when the app holds no current activity reference.
     */
    private fun handleRouterAction(routerAction: RouterAction, source: String?) {
        Timber.d("handleRouteAction = $routerAction")
        val isPushNotification = DeeplinkChecker.DeeplinkSource.pushNotificationSource == source
        val fromActivity: Activity = app().currentActivity?.get() ?: this
        Timber.d("fromActivity = ${fromActivity.localClassName}")

        // Every routed deep link hands DeepLinkHomeAction to runIfTimedOut on the injected tracker
        // before the action itself is handled.
        contentRefreshManger.runIfTimedOut(DeepLinkHomeAction(this))

        app().analyticsTracker.getGaTracker().set(dimensionParam(9), "indirect")
        val handler = DeepLinkActionHandler(this, isPushNotification)
        // Matching uses the exact class name of the front activity. For example, with HomeActivity
        // in front an OpenInBrowser action opens a Custom Tab over it and this activity finishes,
        // while from any other activity the same action goes to the generic handler.
        if (addBackStackActivities.contains(fromActivity.javaClass.name)) {
            when (routerAction) {
                is RouterAction.OpenArticlesDetail ->
                    updateOpenArticleActionForRecirculation(
                        routerAction,
                        DeepLinkResultHandler(this, isPushNotification, DeepLinkNodesAction(this, fromActivity, routerAction, isPushNotification)))
                is RouterAction.OpenInBrowser -> {
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(
                            fromActivity,
                            Uri.parse(routerAction.url))
                    finish()
                }
                else ->
                    handler.invoke(routerAction)
            }
        } else {
            when (routerAction) {
                is RouterAction.OpenArticlesDetail ->
                    updateOpenArticleActionForRecirculation(routerAction, ActionForwarder(handler))
                else ->
                    handler.invoke(routerAction)
            }
        }
    }

    /**
     * These fully qualified names are compared with fromActivity.javaClass.name, so a subclass of
     * one of them does not match.
     */
    private val addBackStackActivities = listOf(
            HomeActivity::class.java.name,
            NodesActivity::class.java.name,
            VideoPlayerActivity::class.java.name,
            ReadCountActivity::class.java.name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applicationComponent.inject(this)

        // finish() does not return. With a null URI the code below still runs, but the let block
        // is skipped. A URI the router cannot map also ends in finish() instead of dispatch.
        if (intent?.data == null) finish()
        if (intent != null) {
            intent.data?.let { uri ->
                val url = uri.toString()
                // The source decides push-notification handling.
                val source = intent?.extras?.getString(ExtraKeys.deeplinkSourceKey)

                router.createAction(url)?.let { routerAction ->
                    handleRouterAction(routerAction, source)
                } ?: finish()

                app().analyticsTracker.setMailchimpCD(uri)
            }
        }
    }

    /**
     * The Boolean passed to completion is false when no fetch is made. Otherwise both fetch
     * handlers receive completion and the original action, and call it once the node request ends.
     */
    private fun updateOpenArticleActionForRecirculation(originalAction: RouterAction.OpenArticlesDetail, completion: (RouterAction, Boolean) -> Unit) {
        // Only a one-id action needs the node request. For example, idList [42] from a non-in-app
        // source triggers a remote fetch, while [42, 43], or any in-app source, completes at once
        // with the action unchanged.
        val needNodeRequest = originalAction.idList.size == 1
        val isSourceFromInApp = DeeplinkChecker.isInAppSource(intent.getStringExtra(ExtraKeys.source))
        if (!needNodeRequest || isSourceFromInApp) {
            completion(originalAction, false)
            return
        }
        val articleId = originalAction.idList.first()
        Timber.d("[Recir] Request issue info articleId($articleId)")
        // take(1) ends the subscription after the first node, so later emissions never reach the
        // handlers.
        contentManager.fetchNode(articleId, FetchPolicy.RemoteOnly)
            .runNewThreadToUi()
            .take(1)
            .subscribe(ArticleRecirculationHandler(articleId, completion, originalAction),
                ArticleRecirculationErrorHandler(articleId, completion, originalAction))
    }

    /**
     * Configures the target intent from the action and gives it this activity's URI and extras
     * plus the fromDeepLink flag, so the started activity sees the same data the link carried.
     */
    internal fun handleDeferRouteAction(routerAction: RouterAction, intent: Intent, source: String? = null) {
        routerAction.configure(intent)
        intent.data = this.intent.data
        // The extras are copied into a new Bundle, so adding the flag leaves this activity's
        // intent untouched. Null extras give a bundle holding only the flag.
        Bundle(this.intent.extras ?: Bundle()).apply {
            putBoolean(ExtraKeys.fromDeepLink, true)
            intent.putExtras(this)
        }
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target in the task and
        // drops the activities above it, instead of stacking a duplicate.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)
        // Zero animation resources switch to the target with no transition.
        overridePendingTransition(0, 0)
    }
}
