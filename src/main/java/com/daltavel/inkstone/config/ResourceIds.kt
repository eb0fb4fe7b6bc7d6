package com.daltavel.inkstone.config

import com.daltavel.inkstone.common.application.InkstoneApplication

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
     * Settings, terms and privacy stand under the setting UserSettings.pagesEndpoint().
     */
    object SideMenuUrls {
        private val pages get() = InkstoneApplication.getApplicationComponent().userSettings().pagesEndpoint()
        val settingsUrl get() = pages + "settings"
        val termsUrl get() = pages + "terms"
        val privacyUrl get() = pages + "privacy"
        val contributionArticleOutlineUrl = "https://www.example.com/app/contribute"
    }
}
