package com.daltavel.inkstone.config

/**
 * Intent extra keys of the player and HTML content screens.
 */
object ActivityExtras {
    /**
     * The playable video URL, parsed as a Uri by the player.
     */
    val videoUrlKey = "videoUrl"
    val videoTitleKey = "videoTitle"
    val videoIdKey = "videoId"
    val channelIdKey = "channelId"
    /**
     * The URL the video was picked from, before it was turned into a playable URL.
     */
    val sourceUrlKey = "sourceUrl"

    object HtmlContentExtraKeys {
        /**
         * A page URL to open.
         */
        val urlKey = "url"
        /**
         * A content id whose HTML is loaded instead of a URL.
         */
        val contentKey = "content"
    }
}
