/*
 * Builds YouTube thumbnail URLs for a video ID at medium or maximum resolution; a null ID gives
 * null.
 */
package com.daltavel.inkstone.config

object YouTubeThumbnails {

    fun getMediumThumbnailUrl(videoId: String?): String? {
        return videoId?.let {
            "https://img.youtube.com/vi/${videoId}/mqdefault.jpg"
        }
    }

    fun getMaxResThumbnailUrl(videoId: String?): String? {
        return videoId?.let {
            "https://img.youtube.com/vi/$videoId/maxresdefault.jpg"
        }
    }
}
