/*
 * Handles the broadcast sent after the user picks a target in the share chooser, and records that
 * share for analytics. It reads the chosen component, the optional block quote text and the share
 * type from the intent. It then logs a Lotame entry named after the target package and sends the
 * article held in ArticleSharer.currentArticle to Google Analytics as a share event. Nothing is
 * tracked when the package name is null or blank.
 */
package com.daltavel.inkstone.tracker

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.daltavel.inkstone.component.articles.ArticleItem
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.util.ArticleSharer
import com.daltavel.inkstone.util.app
import timber.log.Timber

class ShareBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    // The component is null when the intent or its extras are null, or when the extra is not a
    // ComponentName.
    val shareApp = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
    Timber.d("[Share-Broadcast-Receiver] Received intent after selection: $shareApp")

    val blockQuote = intent?.getStringExtra(ExtraKeys.hasExtraContentKey)
    val shareType =
      intent?.getIntExtra(ExtraKeys.shareTypeKey,
          ArticleItem.ShareType.defaultShareType())

    val shareAppName = shareApp?.packageName
    if (!shareAppName.isNullOrBlank()) {
      Timber.d(
          "[Share-Broadcast-Receiver] Share app's name: $shareAppName, Block Quote: ${blockQuote
              ?: ""}")

      app().analyticsTracker.lotameAdd("Article Share : $shareAppName")

      val currentArticle = ArticleSharer.currentArticle
      if (currentArticle is Article) {
        // Action and channel share types each get their own event class, and any other value falls
        // back to a plain TrackingEvent.
        val event = when (shareType) {
          ArticleItem.ShareType.actionShareType() -> {
            ShareActionEvent(shareAppName, currentArticle.trackingData)
          }
          ArticleItem.ShareType.channelShareType() -> {
            ShareChannelEvent(shareAppName, currentArticle.trackingData)
          }
          else -> TrackingEvent(shareAppName, currentArticle.trackingData)
        }

        app().analyticsTracker.gaTrackEvent(event)

        if (shareType == ArticleItem.ShareType.actionShareType()) {
          intent?.removeExtra(Intent.EXTRA_TEXT)
        }
      }
    }
  }
}
