package com.daltavel.inkstone.common.application

import com.appsflyer.AppsFlyerConversionListener
import timber.log.Timber

/**
 * Every callback only passes a fixed name to Timber.d, and the attribution data is not kept.
 */
class AttributionListener: AppsFlyerConversionListener {

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        Timber.d("onAppOpenAttribution")
    }

    override fun onAttributionFailure(errorMsg: String?) {
        Timber.d("onAttributionFailure")
    }

    override fun onInstallConversionDataLoaded(conversionData: Map<String, String>?) {
        Timber.d("onInstallConversionDataLoaded")
    }

    override fun onInstallConversionFailure(errorMsg: String?) {
        Timber.d("onInstallConversionFailure")
    }
}
