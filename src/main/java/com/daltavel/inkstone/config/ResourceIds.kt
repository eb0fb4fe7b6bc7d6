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
}
