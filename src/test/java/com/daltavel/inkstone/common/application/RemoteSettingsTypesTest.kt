/*
 * Loads the app's default remote config XML into FirebaseRemoteConfig. It then parses four of its
 * JSON strings with Gson, using the app's TypeToken subclasses, and checks a field or two of each.
 * Nothing is fetched, so every value comes from the XML defaults.
 */
package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.R
import com.daltavel.inkstone.model.AppSettingsPolicy
import com.daltavel.inkstone.model.PollSetting
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings
import com.daltavel.inkstone.model.UISettingsPolicy
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each remote setting, as the config answers it from the app's defaults, read with the app's
 * TypeTokens in the way RemoteConfigFetchListener reads them.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteSettingsTypesTest {

    @Test
    fun defaultRemoteSettingsParseWithTheAppsTypeTokens() {
        val context = RuntimeEnvironment.getApplication()
        // Firebase has to be initialised in the Robolectric application before getInstance can
        // return a config.
        FirebaseApp.initializeApp(context)
        val config = FirebaseRemoteConfig.getInstance()
        // After setDefaults, getString answers from the XML defaults, with no fetch involved.
        config.setDefaults(R.xml.remote_config_default)

        val privacy: PrivacyPolicyRemoteSettings = Gson().fromJson(config.getString("gdpr_settings"), PrivacyPolicyType().type)
        val ui: UISettingsPolicy = Gson().fromJson(config.getString(config.getString("ui_settings_policy")), UiSettingsPolicyType().type)
        val app: AppSettingsPolicy = Gson().fromJson(config.getString("app_settings_policy"), AppSettingsPolicyType().type)
        val poll: PollSetting = Gson().fromJson(config.getString("poll_settings"), PollSettingType().type)

        assertFalse(privacy.isEnabled)
        assertEquals("1", privacy.version)
        // timeoutSettings is nullable, so !! fails the test with a NullPointerException if the
        // default leaves it out. toList makes assertEquals compare the elements.
        assertEquals(listOf(3, 7), privacy.timeoutSettings!!.toList())
        assertEquals(1, ui.newsletterId)
        assertEquals("daily", ui.newsletterType)
        // No update is asked for: the latest version is the installed one.
        assertEquals(context.packageManager.getPackageInfo(context.packageName, 0).versionName, app.latestAppVersion)
        assertEquals("www.media.example/poll/", poll.host)
    }
}
