/*
 * Implements UserSettings on a private "user_settings" SharedPreferences file, passing a default
 * on every read so that unset keys return that default. Writes go through apply(), so they take
 * effect in memory at once and reach disk in the background. The issue read time is the exception:
 * lastReadTime and serverDateTimestamp both read storageIO's read time, and setting
 * serverDateTimestamp writes it there. The first-launch time is recorded once, in the constructor,
 * when the preferences lack it.
 */
package com.daltavel.inkstone.settings

import android.content.Context
import com.daltavel.inkstone.component.data.ReadStateFields
import com.daltavel.inkstone.config.IssueApiParams
import com.daltavel.inkstone.config.ViewStates

/**
 * UserSettings kept in the app's shared preferences, so they outlive the process; the date of the
 * issue last shown is the read time of storageIO.
 */
class UserSettingsImpl(private val storageIO: ReadStateFields, context: Context) : UserSettings {

    /**
     * The init block below uses this field, so it must stay declared above init; Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

    init {
        // Only a construction that finds no stored time writes one, so later instances keep the
        // original value and firstLaunchTime() reports the first start.
        if (!prefs.contains(firstLaunchKey)) {
            prefs.edit().putLong(firstLaunchKey, System.currentTimeMillis()).apply()
        }
    }

    /**
     * These helpers back the boolean flags, and each getter passes its own default: first_launch
     * reads true, while debug_mode reads false until it is set.
     */
    private fun flag(key: String, default: Boolean) = prefs.getBoolean(key, default)
    private fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * A missing key returns defaultApiEndpoint, so the !! only sees a stored value or that
     * default.
     */
    override fun apiEndpoint(): String = prefs.getString(apiEndpointKey, defaultApiEndpoint)!!

    /**
     * The next apiEndpoint() call returns the new URL; this method changes nothing beyond the
     * stored string.
     */
    override fun setApiEndpoint(url: String) = prefs.edit().putString(apiEndpointKey, url).apply()

    override fun instagramEndpoint(): String = prefs.getString(instagramEndpointKey, defaultInstagramEndpoint)!!

    override fun setInstagramEndpoint(url: String) = prefs.edit().putString(instagramEndpointKey, url).apply()

    override fun facebookEndpoint(): String = prefs.getString(facebookEndpointKey, defaultFacebookEndpoint)!!

    override fun setFacebookEndpoint(url: String) = prefs.edit().putString(facebookEndpointKey, url).apply()

    override fun pagesEndpoint(): String = prefs.getString(pagesEndpointKey, defaultPagesEndpoint)!!

    override fun setPagesEndpoint(url: String) = prefs.edit().putString(pagesEndpointKey, url).apply()

    /**
     * Falls back to ViewStates.defaultState when nothing is stored; nothing in this class writes
     * "view_state".
     */
    override fun viewState(): Int = prefs.getInt("view_state", ViewStates.defaultState)

    override var isDebugMode: Boolean
        get() = flag("debug_mode", false)
        set(value) = setFlag("debug_mode", value)

    override var isNoCache: Boolean
        get() = flag("no_cache", false)
        set(value) = setFlag("no_cache", value)

    /**
     * useDummyModule() and isDummyMode() read the same "dummy_mode" flag, so setDummyMode changes
     * both.
     */
    override fun useDummyModule(): Boolean = flag("dummy_mode", false)

    override fun isDummyMode(): Boolean = useDummyModule()

    override fun setDummyMode(enabled: Boolean) = setFlag("dummy_mode", enabled)

    /**
     * No setter in this class writes "setting_enabled", so this reads false until that key is
     * stored.
     */
    override val isSettingEnabled: Boolean
        get() = flag("setting_enabled", false)

    /**
     * Zero when never set, which means no offset is applied between the device clock and the
     * server clock.
     */
    override var timeDiff: Long
        get() = prefs.getLong("time_diff", 0L)
        set(value) = prefs.edit().putLong("time_diff", value).apply()

    /**
     * Not stored in prefs: this is storageIO's read time, the same value serverDateTimestamp
     * reads.
     */
    override val lastReadTime: Long
        get() = storageIO.getReadTime()

    /**
     * Setting this also changes lastReadTime, since both go through storageIO's read time.
     */
    override var serverDateTimestamp: Long
        get() = storageIO.getReadTime()
        set(value) = storageIO.setReadTime(value)

    /**
     * The 0L default only applies when the key is missing, which the init block rules out once an
     * instance exists.
     */
    override fun firstLaunchTime(): Long = prefs.getLong(firstLaunchKey, 0L)

    /**
     * Defaults to true, so a fresh install counts as a first launch until a caller sets it false.
     */
    override var isFirstLaunch: Boolean
        get() = flag("first_launch", true)
        set(value) = setFlag("first_launch", value)

    override var isFirstArticleRead: Boolean
        get() = flag("first_article_read", false)
        set(value) = setFlag("first_article_read", value)

    override var privacyPolicyTime: Long
        get() = prefs.getLong("privacy_policy_time", 0L)
        set(value) = prefs.edit().putLong("privacy_policy_time", value).apply()

    override var isNewsletterSubscribed: Boolean
        get() = flag("newsletter_subscribed", false)
        set(value) = setFlag("newsletter_subscribed", value)

    /**
     * Notifications count as enabled until setNotificationEnabled(false) is called.
     */
    override fun isNotificationEnabled(): Boolean = flag("notification_enabled", true)

    override fun setNotificationEnabled(enabled: Boolean) = setFlag("notification_enabled", enabled)

    /**
     * Builds a new two-pair list on each read: typeKey paired with issueValue, and idKey paired
     * with latestKey, all taken from IssueApiParams.
     */
    override val requestParams: List<Pair<String, String>>
        get() = listOf(IssueApiParams.typeKey to IssueApiParams.issueValue, IssueApiParams.idKey to IssueApiParams.latestKey)
    /**
     * latestIssueParams, params and nodes all return requestParams, so changing it changes all
     * four.
     */
    override val latestIssueParams get() = requestParams
    override val params get() = requestParams
    override val nodes get() = requestParams

    /**
     * The preference keys stay private, while the default endpoints are public constants returned
     * when no override is stored.
     */
    companion object {
        private const val apiEndpointKey = "api_endpoint"
        private const val firstLaunchKey = "first_launch_time"
        private const val instagramEndpointKey = "instagram_endpoint"
        private const val facebookEndpointKey = "facebook_endpoint"
        private const val pagesEndpointKey = "pages_endpoint"
        const val defaultPagesEndpoint = "https://www.example.com/app/"
        const val defaultInstagramEndpoint = "https://api.instagram.com/"
        const val defaultFacebookEndpoint = "https://graph.facebook.com/"
        /** The production server; runs and tests set the endpoint to the content stand-in. */
        const val defaultApiEndpoint = "https://api.example.com/"
    }
}
