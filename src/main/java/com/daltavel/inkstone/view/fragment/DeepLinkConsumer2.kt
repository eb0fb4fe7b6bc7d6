/*
 * Routes the deep link carried by an intent when a Long tick arrives, ignoring the tick's value.
 * The fragment's deepLinkRouter turns the intent's data URI into a router action. Depending on the
 * action type, it opens an issue in the fragment, starts NodesActivity or launches a custom tab. A
 * null action routes nothing.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.base.support.RouterAction.OpenArticlesDetail
import com.daltavel.inkstone.base.support.RouterAction.OpenInBrowser
import com.daltavel.inkstone.base.support.RouterAction.OpenIndex
import com.daltavel.inkstone.base.support.RouterAction.OpenIndexWithArticleId
import com.daltavel.inkstone.view.activity.NodesActivity
import io.reactivex.functions.Consumer

internal class DeepLinkConsumer2(
        private val fragment: NodeRootFragment,
        private val intent: Intent
): Consumer<Long> {
    override fun accept(t: Long) {
        val uri = intent.data.toString()
        // True when the source extra marks the link as coming from inside the app, which decides
        // below how article-detail links open.
        val isInAppLink = DeeplinkChecker.isInAppSource(intent.getStringExtra(ExtraKeys.deeplinkSourceKey))
        fragment.deepLinkRouter.createAction(uri)?.let { action ->
            when (action) {
                is OpenIndex -> {
                    fragment.openIssue(action.issueDate, null)
                }

                is OpenIndexWithArticleId -> {
                    timber.log.Timber.d("[NodeRoot] handleDeepLink isInAppLink($isInAppLink), action($action)")
                    fragment.openIssue(action.issueDate, listOf(action.idList))
                }

                is OpenArticlesDetail -> {
                    val issueDate = intent.extras?.getString(ExtraKeys.issueDateKey)
                    timber.log.Timber.d("[NodeRoot] handleDeepLink isInAppLink($isInAppLink), issueDate($issueDate), action($action)")
                    // Example: an in-app link with an issueDate extra still opens NodesActivity,
                    // while an external link with an issueDate opens that issue in this fragment
                    // instead.
                    if (isInAppLink || issueDate == null) {
                        // in-app link or no issue date: open the article in a new screen
                        Intent(fragment.context, NodesActivity::class.java).let {
                            action.configure(it)
                            // Copies the source extra onto the new intent, and a missing extras
                            // bundle leaves it unset.
                            intent.extras?.let { extras ->
                                it.putExtra(ExtraKeys.deeplinkSourceKey, extras.getString(ExtraKeys.deeplinkSourceKey))
                            }
                            fragment.startActivity(it)
                        }
                    } else {
                        // handle deep link from outside of the application
                        fragment.openIssue(issueDate, listOf(action.idList))
                        // Reloads with the action's child style only when no style is set yet and
                        // that style is non-empty, so an existing style is never replaced here.
                        if (fragment.sharedViewModel.childArticleStyleType == null) {
                            val childStyle = action.childArticleStyleType
                            if (childStyle.isNotEmpty()) {
                                fragment.sharedViewModel.reloadIssueDate(childStyle)
                            }
                        }
                    }
                }

                is OpenInBrowser -> {
                    CustomTabsIntent.Builder().build().launchUrl(fragment.context, Uri.parse(action.url))
                }

                // The default link only opens the app: Home is on screen.
                else -> Unit
            }
        }

        // Marks the deferred action as done on the intent after routing, whether or not an action
        // was created.
        intent.putExtra(ExtraKeys.isDeferDeeplinkAction, false)
    }
}
