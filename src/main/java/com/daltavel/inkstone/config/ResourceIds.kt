package com.daltavel.inkstone.config

/**
 * Configuration for resource IDs.
 */
object ResourceIds {
    /**
     * Primary resource ID.
     */
    val primaryResId = "2131167"

    /**
     * Secondary resource ID.
     */
    val secondaryResId = "2131162"

    /**
     * Tertiary resource ID.
     */
    val tertiaryResId = "2134747"

    /**
     * Pages the side menu opens in the HTML content screen.
     */
    object SideMenuUrls {
        val settingsUrl = "https://www.example.com/app/settings"
        val termsUrl = "https://www.example.com/app/terms"
        val privacyUrl = "https://www.example.com/app/privacy"
        val contributionArticleOutlineUrl = "https://www.example.com/app/contribute"
    }
}
