/*
 * Wraps a context to register notification channels and build their full ids. On Android O and
 * later, the constructor registers one high-importance channel for each entry in channelConfigs
 * through the system notification manager. On earlier versions nothing is registered and
 * channelsInitialized stays false. Each full id is the application id, a dot, then the plain id,
 * so channelIdFor and resolveChannelId agree for the same plain id.
 */
package com.daltavel.inkstone.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import com.daltavel.inkstone.BuildConfig
import com.daltavel.inkstone.config.NotificationChannelConfig
import timber.log.Timber

class NotificationChannelContext(context: Context) : ContextWrapper(context),
    ChannelIdResolver {

    private val notificationManagerLazy: Lazy<NotificationManager> =
            lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    private val channelDomainIdLazy: Lazy<String> = lazy { BuildConfig.APPLICATION_ID }

    var channelsInitialized = false
    private val channelConfigs: List<NotificationChannelConfig> = listOf(NotificationChannelConfig.General)

    private fun createChannel(config: NotificationChannelConfig): NotificationChannel {
        val channelId = channelIdFor(
                config
        )
        val channelName = getString(config.nameRid)
        Timber.d("Constructing Channel Id = $channelId, name = $channelName")
        val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                    enableVibration(true)
                    setShowBadge(true)
                    lightColor = Color.BLUE
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
        return channel
    }

    /**
     * Kotlin runs initializers in declaration order, so every field above is set before this runs;
     * moving this block above them would leave createChannels reading unset fields.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    private fun createChannels() {
        // This is set before the call, so it reads true even if channel creation throws and only a
        // log line is written.
        channelsInitialized = true
        try {
            notificationManager.createNotificationChannels(
                channelConfigs.map(this::createChannel)
            )
        } catch (e: Exception) {
            Timber.e("Unable to setup channels, $e")
        }
    }

    fun channelIdFor(config: NotificationChannelConfig) =
            "${channelDomainId2}.${config.id}"

    /**
     * For example, "news" becomes the application id followed by ".news".
     */
    override fun resolveChannelId(channelId: String) =
            "${channelDomainId2}.$channelId"

    private val channelDomainId2: String get() = channelDomainIdLazy.value

    private val notificationManager: NotificationManager
        get() = notificationManagerLazy.value
}
