package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.tracker.AnalyticsTracker
import com.google.firebase.messaging.RemoteMessage

/**
 * Takes each push data message before its notification is built: it is tracked as received.
 */
class PushMessageHandler(private val tracker: AnalyticsTracker) {

    fun handle(message: RemoteMessage?) = tracker.gaTrackRemoteMessageReceived(message)
}
