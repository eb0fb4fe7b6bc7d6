package com.daltavel.inkstone.tracker

/**
 * An article shared through the chosen app (null when the app is not known), labelled with the
 * article's tracking path. Its nested events are the privacy policy and push subscription ones.
 */
open class TrackingEvent(private val app: String? = null,
                         private val article: String? = null) : GAEvent() {
    override fun category() = "Share"
    override fun action() = app ?: "(not set)"
    override fun label() = article

    abstract class PrivacyPolicy(private val version: Long) : GAEvent() {
        override fun category() = "Privacy Policy"
        override fun label() = version.toString()

        class Open(version: Long) : PrivacyPolicy(version) {
            override fun action() = "Open"
        }

        class Accept(version: Long) : PrivacyPolicy(version) {
            override fun action() = "Accept"
        }
    }

    abstract class Notification : GAEvent.NotificationEvent() {
        override fun category() = "Notification"

        class PushSubscription(private val isSubscribed: Boolean) : Notification() {
            override fun action() = if (isSubscribed) "Subscribe" else "Unsubscribe"
        }
    }
}

/**
 * An article shared from the share action.
 */
class ShareActionEvent(app: String? = null, article: String?) : TrackingEvent(app, article) {
    override fun category() = "Action Share"
}

/**
 * An article shared from the share channel buttons.
 */
class ShareChannelEvent(app: String? = null, article: String?) : TrackingEvent(app, article) {
    override fun category() = "Channel Share"
}
