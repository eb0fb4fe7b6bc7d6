package com.daltavel.inkstone.manager

/**
 * Resolves the full notification channel id for a plain channel id.
 */
interface ChannelIdResolver {
    /**
     * Implementations return the plain id with the app's domain prefix added.
     */
    fun resolveChannelId(channelId: String): String
}
