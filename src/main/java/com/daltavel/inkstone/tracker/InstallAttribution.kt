package com.daltavel.inkstone.tracker

import android.content.Context

/**
 * Where the install came from, as the attribution service reported it; nonOrganicFlag is "0" for
 * an organic install and "1" otherwise. It is kept in the app's preferences.
 */
data class InstallAttribution(
        val installTime: String?,
        val clickTime: String?,
        val mediaSource: String?,
        val campaign: String?,
        val nonOrganicFlag: String?
) {
    companion object {
        private const val prefsName = "install_attribution"

        /**
         * Nothing saved yet gives an attribution with every field null.
         */
        fun load(context: Context): InstallAttribution =
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).run {
                    InstallAttribution(getString("install_time", null), getString("click_time", null),
                            getString("media_source", null), getString("campaign", null),
                            getString("non_organic", null))
                }

        /**
         * A null attribution leaves the saved one in place.
         */
        fun save(context: Context, data: InstallAttribution?) {
            data ?: return
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                    .putString("install_time", data.installTime)
                    .putString("click_time", data.clickTime)
                    .putString("media_source", data.mediaSource)
                    .putString("campaign", data.campaign)
                    .putString("non_organic", data.nonOrganicFlag)
                    .apply()
        }
    }
}
