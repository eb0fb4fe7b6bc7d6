/*
 * Handles instance ID token refreshes by logging the new token, matching the default_android topic
 * subscription to the user's notification setting, and passing the token to AppsFlyer as the
 * uninstall token. User settings are resolved lazily from the application component.
 */
package com.daltavel.inkstone.services

import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.google.firebase.messaging.FirebaseMessaging

import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.applicationComponent

import timber.log.Timber

class InkstoneFirebaseInstanceIdService : FirebaseInstanceIdService() {

    /**
     * The settings are resolved on first use, so the application component is read only when a
     * refresh arrives.
     */
    private val _userSettings: UserSettings by lazy { applicationComponent.userSettings() }

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        // Get updated InstanceID token.
        val refreshedToken: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        Timber.d("Refreshed token: " + refreshedToken.token)

        // The subscription is reapplied on every refresh, so the topic follows the current
        // notification setting.
        if (_userSettings.isNotificationEnabled()) {
            FirebaseMessaging.getInstance().subscribeToTopic("default_android")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("default_android")
        }

        // Add appsflyer
        FirebaseInstanceId.getInstance()?.let {
            AppsFlyerLib.getInstance()
                .updateServerUninstallToken(applicationContext, it.token)
        }
    }
}
