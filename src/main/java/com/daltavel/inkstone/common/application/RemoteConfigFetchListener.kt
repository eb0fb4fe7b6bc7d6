/*
 * Handles completion of a remote config fetch: on success the fetched values are activated, then
 * four settings are parsed from JSON strings with Gson into the application's remote settings and
 * content manager. Parsing runs whether or not the fetch succeeded, so a failed fetch still reads
 * the values that are currently active. Each setting sits in its own try block, so one value that
 * fails to parse is logged and skipped without stopping the others. The order matters only for app
 * settings, whose callback runs after those settings have been assigned.
 */
package com.daltavel.inkstone.common.application

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import timber.log.Timber

class RemoteConfigFetchListener<TResult> (internal val application : InkstoneApplication) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Timber.d("fetch remote success")
            application.remoteConfig.activateFetched()
        } else {
            Timber.d("fetch remote  failed")
        }
        try {
            val privacyPolicy = application.remoteConfig.getString("gdpr_settings")
            Timber.d("privacyPolicy = " + privacyPolicy)
            // If Gson throws, the assignment never happens and the previous
            // privacyPolicyRemoteSettings stays in place.
            application.remoteSettings.privacyPolicyRemoteSettings =
                    Gson().fromJson(privacyPolicy, PrivacyPolicyType().type)
        } catch (e: java.lang.Exception) {
            Timber.e("[FirebaseRemoteConfig > Fetch gdpr_settings Error]: $e")
        }

        try {
            val uiSettingPolicy = application.remoteConfig.getString("ui_settings_policy")
            Timber.d("uiSettingPolicy = $uiSettingPolicy")
            // the policy value is the key under which the UI setting rules are stored
            val uiSettingRules =
                    application.remoteConfig.getString(uiSettingPolicy)
            Timber.d("uiSettingRules = " + uiSettingRules)
            // Stored on the content manager rather than on remoteSettings, unlike the other three
            // settings.
            application.contentManager.uiSettingsPolicy =
                    Gson().fromJson(uiSettingRules, UiSettingsPolicyType().type)
        } catch (e: java.lang.Exception) {
            Timber.e("[FirebaseRemoteConfig > Fetch ui_settings_policy Error]: $e")
        }

        try {
            val appSetting = application.remoteConfig.getString("app_settings_policy")
            Timber.d("appSetting = $appSetting")
            application.remoteSettings.appSettingsPolicy =
                    Gson().fromJson(appSetting, AppSettingsPolicyType().type)
            Timber.d("appSetting = ${application.remoteSettings}.appSettingsPolicy")
            // Reached only when appSettingsPolicy parsed without throwing, so a parse failure
            // skips this callback as well.
            InkstoneApplication.onAppSettingsLoaded(application)
        } catch (e: java.lang.Exception) {
            Timber.e("[FirebaseRemoteConfig > Fetch app_settings_policy Error]: $e")
        }

        //fetch poll settings
        try {
            val pollSetting = application.remoteConfig.getString("poll_settings")
            Timber.d("pollSetting = $pollSetting")
            application.remoteSettings.pollSetting =
                    Gson().fromJson(pollSetting, PollSettingType().type)
        } catch (e: java.lang.Exception) {
            Timber.e("[FirebaseRemoteConfig > Fetch poll_settings Error]: $e")
        }
    }
}
