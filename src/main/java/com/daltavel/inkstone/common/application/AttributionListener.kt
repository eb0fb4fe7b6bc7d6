package com.daltavel.inkstone.common.application

import com.appsflyer.AppsFlyerConversionListener
import l.a.b_2

/**
 * Every callback only passes a fixed name to b_2.a, and the attribution data is not kept.
 */
class AttributionListener: AppsFlyerConversionListener {

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        b_2.a("onAppOpenAttribution")
    }

    override fun onAttributionFailure(errorMsg: String?) {
        b_2.a("onAttributionFailure")
    }

    override fun onInstallConversionDataLoaded(conversionData: Map<String, String>?) {
        b_2.a("onInstallConversionDataLoaded")
    }

    override fun onInstallConversionFailure(errorMsg: String?) {
        b_2.a("onInstallConversionFailure")
    }
}
