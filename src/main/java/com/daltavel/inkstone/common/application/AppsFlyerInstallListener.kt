/*
 * Turns AppsFlyer install conversion data into an InstallAttribution on the app session, at most
 * once, because an existing attribution is never replaced. Only the af_status values Organic and
 * Non-organic produce an attribution; the failure callbacks only log, and the attribution
 * callbacks do nothing.
 */
package com.daltavel.inkstone.common.application

import com.appsflyer.AppsFlyerConversionListener
import com.daltavel.inkstone.tracker.InstallAttribution
import timber.log.Timber

class AppsFlyerInstallListener(
    internal val application : InkstoneApplication
) : AppsFlyerConversionListener {

    override fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>?) {
        Timber.d("appsflyer installdata: $conversionData")
        if (conversionData == null) return
        // Keeps the first attribution, so later conversion callbacks leave the session unchanged.
        if (application.appSession.installAttribution != null) return
        // A missing af_status, or one outside the two known values, leaves the session untouched.
        conversionData["af_status"]?.also {
            listOf("Organic", "Non-organic").run {
                if (contains(it)) {
                    val isOrganic = it == "Organic"
                    // Organic maps to "0" and Non-organic to "1"; a missing install_time,
                    // click_time, media_source or campaign is passed on as null.
                    val nonOrganicFlag = "0".takeIf { isOrganic } ?: "1"
                    val installAttribution = InstallAttribution(
                        conversionData["install_time"],
                        conversionData["click_time"],
                        conversionData["media_source"],
                        conversionData["campaign"],
                        nonOrganicFlag
                    )
                    application.appSession.installAttribution = installAttribution
                }
            }
        }
    }

    override fun onInstallConversionFailure(errorMsg: String?) {
        Timber.d("Appsflyer error getting conversion data: $errorMsg")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}

    override fun onAttributionFailure(errorMsg: String?) {}

}
