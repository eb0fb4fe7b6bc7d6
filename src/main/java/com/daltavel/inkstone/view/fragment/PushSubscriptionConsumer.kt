/*
 * Applies a push-notification toggle: true subscribes the device to the default_android Firebase
 * topic, false unsubscribes it, and each branch tracks a PushSubscription event with the same
 * flag.
 */
package com.daltavel.inkstone.view.fragment

import com.google.firebase.messaging.FirebaseMessaging
import com.daltavel.inkstone.tracker.TrackingEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class PushSubscriptionConsumer(
    private val fragment: SideMenuFragment
) : Consumer<Boolean> {
    override fun accept(source: Boolean) {
        if (source) {
            // The topic call runs asynchronously and its result is not checked, so the event is
            // tracked even if it later fails.
            FirebaseMessaging.getInstance().subscribeToTopic("default_android")
            fragment.app().tracker().gaTrackEvent(TrackingEvent.Notification.PushSubscription(true))
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("default_android")
            fragment.app().tracker().gaTrackEvent(TrackingEvent.Notification.PushSubscription(false))
        }
    }
}
