package com.daltavel.inkstone.settings

/**
 * The user's and the build's settings.
 */
interface UserSettings {
    /** Base URL of the content API, ending in '/'. */
    fun apiEndpoint(): String
}
