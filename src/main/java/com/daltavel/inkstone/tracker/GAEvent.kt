package com.daltavel.inkstone.tracker

import com.daltavel.inkstone.util.toSimpleFormattedString
import java.util.Date

/**
 * A Google Analytics event: a category and an action, with an optional label and value.
 * AnalyticsTracker sends video events to the video tracker, notification and push events to the
 * notification tracker, and every other event to the main tracker.
 */
abstract class GAEvent {
    abstract fun category(): String
    abstract fun action(): String
    open fun label(): String? = null
    open fun value(): Long? = null

    abstract class VideoEvent : GAEvent()

    abstract class NotificationEvent : GAEvent()

    /**
     * A push message received or opened: an issue push is labelled with the issue date, an
     * article push with its node id.
     */
    abstract class PushEvent(private val isOpened: Boolean) : GAEvent() {
        override fun category() = "Push Notification"
        override fun action() = if (isOpened) "Opened" else "Received"

        class IssuePushEvent(private val date: Date, isOpened: Boolean) : PushEvent(isOpened) {
            override fun label() = "Issue : ${date.toSimpleFormattedString()}"
        }

        class ArticlePushEvent(private val nid: String?, isOpened: Boolean) : PushEvent(isOpened) {
            override fun label() = nid?.let { "Article : $it" }
        }
    }
}
