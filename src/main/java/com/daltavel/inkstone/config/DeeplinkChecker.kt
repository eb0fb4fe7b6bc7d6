package com.daltavel.inkstone.config

/**
 * Where a deep link came from. Links sent from inside the app are handled without a new issue
 * load; the others (push notifications, outside apps) are not in-app.
 */
object DeeplinkChecker {

    /**
     * Values of the ExtraKeys.deeplinkSourceKey extra.
     */
    object DeeplinkSource {
        val pushNotificationSource = "pushNotification"
        val rootFragmentRouterSource = "rootFragmentRouter"
    }

    /**
     * Values of the ExtraKeys.source extra.
     */
    enum class ContextSource(private val value: String) {
        CURRENT("currentContext");

        fun value(): String = value
    }

    /**
     * A null or unknown source is not in-app.
     */
    fun isInAppSource(source: String?): Boolean =
        source == DeeplinkSource.rootFragmentRouterSource || source == ContextSource.CURRENT.value()
}
