package com.daltavel.inkstone.config

/**
 * Configuration for Vidly video URL templates.
 */
object VidlyUrls {
    /**
     * Builds the poster image URL for a given video ID.
     */
    fun buildPosterUrl(videoId: String?): String? {
        // A null videoId returns null; any other value goes into the URL without encoding.
        return videoId?.let { "https://vid.ly/$it/poster_hd" }
    }

    /**
     * Builds the video file URL for a given video ID.
     */
    fun buildVideoUrl(videoId: String?): String? {
        return videoId?.let { "https://cf.cdn.vid.ly/$it/hd_mp4.mp4" }
    }

    /**
     * The playable file URL for a vid.ly page URL, whose last path segment is the video id, e.g.
     * "https://vid.ly/abc123" gives the URL of video "abc123". Null for a null or id-less URL.
     */
    fun playbackUrl(videoUrl: String?): String? =
        videoUrl?.trimEnd('/')?.substringAfterLast('/')?.takeIf { it.isNotEmpty() && !it.contains(':') }
            ?.let { buildVideoUrl(it) }
}
