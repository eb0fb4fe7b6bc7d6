/*
 * Opens the system share chooser for an article, with a plain-text message built from its title,
 * optional description and URL. share stores the item's article in currentArticle and calls
 * shareViaChooser only when the item has a URL. On Lollipop MR1 and later, the chooser carries an
 * IntentSender for ShareBroadcastReceiver, which receives the text, description and share type
 * once a target is picked. On older versions, tracking events are sent straight away from
 * currentArticle, before the chooser opens.
 */
package com.daltavel.inkstone.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.tracker.ShareBroadcastReceiver
import com.daltavel.inkstone.tracker.ShareActionEvent
import com.daltavel.inkstone.tracker.ShareChannelEvent
import com.daltavel.inkstone.tracker.TrackingEvent
import timber.log.Timber

object ArticleSharer {

    /**
     * Set on every share call, even when no URL follows, and read by the pre-MR1 tracking branch.
     */
    var currentArticle: Node? = null
        private set

    fun share(context: Context, articleShareContent: ArticleItem) {
        with(articleShareContent) {
            currentArticle = article
            Intent(Intent.ACTION_SEND).apply { type = "text/plain" }

            // Without a URL nothing is shared, though currentArticle has already been updated.
            url?.run {
                shareViaChooser(context, shareType, title.orEmpty(), this, description)
            }
        }
    }

    private fun shareViaChooser(
        context: Context,
        shareType: Int,
        title: String,
        url: String,
        description: String?
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        // With title "A", description "B" and url "u", the text is "A\n\nB\n\nu". With a null or
        // empty description it is "A\n\nu".
        val text = buildString {
            if (description.isNullOrEmpty()) {
                append(title)
            } else {
                append("$title\n\n$description")
            }

            append("\n\n$url")
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, "${context.getString(R.string.app_name)} - $title")
        intent.putExtra(Intent.EXTRA_TEXT, text)

        val chooser: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Timber.d("[Tracker-Info] The current Android version (${Build.VERSION.CODENAME}) allow tracking what app is chosen by the user.")
            val broadcastIntent = Intent(context, ShareBroadcastReceiver::class.java)
            broadcastIntent.putExtra(Intent.EXTRA_TEXT, text)
            broadcastIntent.putExtra(ExtraKeys.hasExtraContentKey, description)
            broadcastIntent.putExtra(ExtraKeys.shareTypeKey, shareType)

            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending broadcast, so
            // the receiver gets this share's extras.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                broadcastIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            val chooserTitle = context.getString(R.string.share_sns_title)
            Intent.createChooser(intent, chooserTitle, pendingIntent.intentSender)
        } else {
            val chooserTitle = context.getString(R.string.share_sns_title)
            val sharingChooser = Intent.createChooser(intent, chooserTitle)

            val currentArticle = currentArticle
            if (currentArticle != null && currentArticle is Article) {
                // Only an Article is tracked here. The share type picks the event class, and any
                // other value falls back to a plain TrackingEvent.
                val event = when (shareType) {
                    ArticleItem.ShareType.actionShareType() -> ShareActionEvent(article = currentArticle.trackingData)
                    ArticleItem.ShareType.channelShareType() -> ShareChannelEvent(article = currentArticle.trackingData)
                    else -> TrackingEvent(
                        article = currentArticle.trackingData
                    )
                }

                app.tracker().gaTrackEvent(event)
                app.tracker().lotameAdd("Article Share")
            }

            sharingChooser
        }

        // Needed to start an activity from a context that may not be an Activity.
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooser)
    }
}
