/*
 * Holds remotely supplied settings and reports an update as required only when the latest version
 * in appSettingsPolicy is strictly higher than the running app version.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.model.AppSettingsPolicy
import com.daltavel.inkstone.model.PollSetting
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings
import com.daltavel.inkstone.util.appVersion

class RemoteSettingsHolder {
    var appSettingsPolicy = AppSettingsPolicy()
    var pollSetting = PollSetting()
    var privacyPolicyRemoteSettings = PrivacyPolicyRemoteSettings()

    fun isUpdateRequired(): Boolean {
        val currentAppVersion: String = this.appVersion
        val lowerLatestAppVersion: Int = compareVersions(appSettingsPolicy.latestAppVersion, currentAppVersion)
        return 1 == lowerLatestAppVersion
    }

    /**
     * Compares dot-separated versions part by part as integers and returns -1, 0 or 1. For
     * example, "2.10" against "2.9": the first parts match, then 10 beats 9, giving 1. A differing
     * part that is not numeric makes toInt throw.
     */
    private fun compareVersions(version1: String, version2: String): Int {
        val String1Contains = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val String2Contains = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val maxLevel: Int = Math.min(String1Contains.size, String2Contains.size)
        var comparisonLevel = 0

        while (comparisonLevel < maxLevel && String1Contains[comparisonLevel] == String2Contains[comparisonLevel]) {
            comparisonLevel++
        }

        if (comparisonLevel < String1Contains.size && comparisonLevel < String2Contains.size) {
            return Integer.signum(String1Contains[comparisonLevel].toInt().compareTo(String2Contains[comparisonLevel].toInt()))
        }
        // When one version is a prefix of the other, the longer one wins, so "1.2.1" against "1.2"
        // gives 1 and equal versions give 0.
        return Integer.signum(String1Contains.size - String2Contains.size)
    }
}
