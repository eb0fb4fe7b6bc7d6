/*
 * Handles the deferred app link result from Facebook, and when the link's target URI has a
 * campaign query parameter, stores an install attribution labelled Facebook Ads with that campaign
 * on the app session of the checker's activity.
 */
package com.daltavel.inkstone.view.activity

import com.facebook.applinks.AppLinkData
import com.daltavel.inkstone.tracker.InstallAttribution
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.toJson
import timber.log.Timber

class AppLinkDataListener(private val owner: AppLinkChecker) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        Timber.d("AppLinkData: ${appLinkData?.toJson()}")
        if (appLinkData == null) {
            return
        }
        // A missing target URI or campaign parameter returns here and leaves installAttribution
        // null, so a later call to AppLinkChecker fetches again.
        val utmCampaign = appLinkData.targetUri?.getQueryParameter("campaign") ?: return
        Timber.d("received facebook campaign $utmCampaign")
        val attribution = InstallAttribution("", "", "Facebook Ads", utmCampaign, "1")

        // launch attribution tracker
        owner.activity.app().appSession.installAttribution = attribution
    }
}
