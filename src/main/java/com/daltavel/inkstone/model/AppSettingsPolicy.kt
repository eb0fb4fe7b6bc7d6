package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "app_settings_policy": an update is asked for when [latestAppVersion] is newer
 * than the installed version.
 */
data class AppSettingsPolicy(
        @SerializedName("latest_app_version") val latestAppVersion: String = "",
        /** Where the update prompt sends the user: the app's store page unless the policy names another. */
        @SerializedName("update_url") val updateUrl: String = "market://details?id=com.daltavel.inkstone"
)
