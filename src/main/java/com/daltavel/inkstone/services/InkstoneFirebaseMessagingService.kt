/*
 * Turns incoming push data messages into system notifications. Every message except those carrying
 * the uninstall-tracking key first goes to the app's push handler. The service then reads title,
 * body, channel, action type, image URL and nid from the data map, and builds a notification whose
 * tap opens DeepLinkActivity with a route URI chosen by action type. When both an image URL and a
 * nid are present, it downloads the image synchronously, attaches it, and posts under the nid as
 * ID. Otherwise the ID comes from the issue value.
 */
package com.daltavel.inkstone.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.daltavel.inkstone.R
import com.daltavel.inkstone.base.support.RouterAction
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.config.NotificationChannelConfig
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.view.activity.DeepLinkActivity

import timber.log.Timber

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class InkstoneFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Runs at construction, so dependencies are injected before any message arrives.
     */
    init {
        applicationComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Timber.d("From: " + remoteMessage?.from)

        // Check if message contains a data payload.
        remoteMessage?.let {

            // A message with the af-uinstall-tracking key returns here, before the push handler
            // runs and before any notification is shown.
            remoteMessage.data?.let { map ->
                if (map["af-uinstall-tracking"] != null) return

                // The push handler sees the message before any notification is built.
                app.pushMessageHandler().handle(remoteMessage)

                Timber.d("Message data payload: $map")
                val actionType = map["action_type"]
                val url = map["image"]
                val nid = map["nid"]

                /* notification data */
                val notificationTitle = map["title"]
                val notificationMessage = map["body"]
                // A missing or blank android_channel_id falls back to the General channel, and the
                // chosen id is still passed through resolveChannelId.
                val channelId = map["android_channel_id"]?.let {
                    if (it.isBlank()) null else it
                } ?: NotificationChannelConfig.General.id
                /* end of notification data */

                // Add intent for going to the target page
                val intent = Intent(this, DeepLinkActivity::class.java)
                // The new-task flag is needed to start an activity from a service context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // A missing title or body becomes an empty string.
                val builder = NotificationCompat.Builder(this, app.notificationChannels().resolveChannelId(channelId))
                    .setAutoCancel(true)
                    .setContentTitle(notificationTitle ?: "")
                    .setContentText(notificationMessage ?: "")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(getCompatColor(R.color.scmp_red))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)

                // The default target opens the app, and the when below replaces it for article
                // when nid is present and for issue, so other action types keep this URI.
                intent.data = Uri.parse(RouterAction.OpenApp.uri())
                intent.putExtra(ExtraKeys.deeplinkSourceKey, DeeplinkChecker.DeeplinkSource.pushNotificationSource)

                when (actionType) {
                    "article" -> {
                        if (nid != null) {
                            // Opens a one-item article list positioned at index 0.
                            intent.data = Uri.parse(RouterAction.OpenArticlesDetail(listOf(nid),0).uri())
                        }
                    }
                    "issue" -> {
                        intent.data = Uri.parse(RouterAction.OpenIndex(map["issue"]).uri())
                    }
                }

                // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent matching
                // this intent has its extras replaced instead of a new one being created.
                val pIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

                builder.setContentIntent(pIntent)

                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // Try to get large image for background and notification popup
                if (url.isNullOrBlank() || nid.isNullOrBlank()) {
                    // With no image or nid, the ID is the issue value with hyphens removed, so
                    // 12-34 gives 1234, and an absent or blank issue gives 0. A non-numeric issue
                    // makes toInt throw.
                    val notificationId = map["issue"]?.let { issue -> if (issue.isBlank()) null else issue.replace("-", "").toInt() } ?: 0
                    notificationManager.notify(notificationId, builder.build())
                } else {
                    try {
                        // The download runs on the calling thread through a fresh client, with the
                        // call traced by Firebase Performance.
                        val client = OkHttpClient()
                        val response: Response = FirebasePerfOkHttpClient.execute(
                            client.newCall(Request.Builder().url(url!!).build()))
                        // The use block closes the response whether or not decoding succeeds.
                        response.use {
                            if (response.isSuccessful) {
                                val body: ResponseBody? = response.body()
                                // decodeStream yields null for a missing body or undecodable data,
                                // leaving the large icon unset.
                                val bitmap = BitmapFactory.decodeStream(body?.byteStream())
                                // BigTextStyle shows the full body when the notification is
                                // expanded.
                                builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage ?: ""))
                            }
                        }
                    } catch (e: Exception) {
                        // Download failures are only logged, and the notification is still posted
                        // below without the image.
                        Timber.e("e = $e")
                    } finally {
                        // Posting happens in finally, so the notification appears even if the
                        // download fails. The nid is non-blank here, but a non-numeric value makes
                        // toInt throw.
                        nid?.let { notificationManager.notify(it.toInt(), builder.build()) }
                    }
                }
            }
        }
    }
}
