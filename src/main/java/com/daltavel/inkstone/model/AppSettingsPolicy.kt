package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "app_settings_policy": an update is asked for when [latestAppVersion] is newer
 * than the installed version.
 */
data class AppSettingsPolicy(
        @SerializedName("latest_app_version") val latestAppVersion: String = ""
)
