package com.daltavel.inkstone.config

import com.daltavel.inkstone.R

/**
 * Configuration for notification channel settings including channel IDs and names.
 */
sealed class NotificationChannelConfig(
    /**
     * Notification channel ID.
     */
    val id: String,
    /**
     * Notification channel name resource ID.
     */
    val nameRid: Int) {



    /**
     * nameRid is a string resource, so the shown name follows locale while id stays fixed.
     */
    object General : NotificationChannelConfig("general", R.string.notification_channel_default)


}
