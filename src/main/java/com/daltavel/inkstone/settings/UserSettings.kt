package com.daltavel.inkstone.settings

/**
 * The user's and the build's settings.
 */
interface UserSettings {
    /** Base URL of the content API, ending in '/'. */
    fun apiEndpoint(): String

    /** Points the app at another content server (runs and tests: the stand-in on loopback). */
    fun setApiEndpoint(url: String)

    /** Base URL of the Instagram oEmbed API, ending in '/' (runs and tests: the stand-in). */
    fun instagramEndpoint(): String

    fun setInstagramEndpoint(url: String)

    /** Base URL of the Facebook Graph API, ending in '/' (runs and tests: the stand-in). */
    fun facebookEndpoint(): String

    fun setFacebookEndpoint(url: String)

    /** Base URL of the side menu's pages (settings, terms, privacy), ending in '/' (runs and tests: the stand-in). */
    fun pagesEndpoint(): String

    fun setPagesEndpoint(url: String)

    /** One of ViewStates' values. */
    fun viewState(): Int

    /** Debug mode: a session times out after seconds instead of an hour. */
    var isDebugMode: Boolean

    /** Adds option[nocache] to every content request. */
    var isNoCache: Boolean

    fun useDummyModule(): Boolean

    fun isDummyMode(): Boolean

    /** The debug screen's switch: Home builds its pages from the dummy graph (DummyComponentModule). */
    fun setDummyMode(enabled: Boolean)

    val isSettingEnabled: Boolean

    /** Milliseconds the server clock is ahead of the device. */
    var timeDiff: Long

    /** Date of the issue last shown, in milliseconds; zero or less when none. */
    val lastReadTime: Long

    var serverDateTimestamp: Long

    /** Milliseconds of the first start, zero before it is known. */
    fun firstLaunchTime(): Long

    var isFirstLaunch: Boolean

    var isFirstArticleRead: Boolean

    var privacyPolicyTime: Long

    var isNewsletterSubscribed: Boolean

    fun isNotificationEnabled(): Boolean

    fun setNotificationEnabled(enabled: Boolean)

    /** The request params of the issue the app opens with. */
    val requestParams: List<Pair<String, String>>
    val latestIssueParams: List<Pair<String, String>>
    val params: List<Pair<String, String>>
    val nodes: List<Pair<String, String>>
}
