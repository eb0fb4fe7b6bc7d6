package com.daltavel.inkstone.config

/**
 * Configuration for social media URLs including Facebook, Twitter, Instagram, and YouTube.
 */
object SocialUrls {
    /**
     * Facebook page URL.
     */
    val facebookUrl = "https://www.facebook.com/examplepage"

    /**
     * Twitter profile URL.
     */
    val twitterUrl = "https://twitter.com/examplepage"

    /**
     * Instagram profile URL.
     */
    val instagramUrl = "https://www.instagram.com/examplepage/"

    /**
     * YouTube channel URL.
     */
    val youtubeUrl = "https://www.youtube.com/examplepage"
}
