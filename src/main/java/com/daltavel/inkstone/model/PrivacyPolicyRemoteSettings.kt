package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Remote-config "gdpr_settings": whether the privacy-policy prompt is shown, its text and
 * timeouts, and the time of the current rules (a newer time prompts again). [version] is what
 * the prompt's tracking events report.
 */
data class PrivacyPolicyRemoteSettings(
        @SerializedName("is_enabled") val isEnabled: Boolean = false,
        @SerializedName("popup_description") val popupDescription: String? = null,
        @SerializedName("timeout_settings") val timeoutSettings: IntArray? = null,
        @SerializedName("rule_setting_timestamp") val ruleSettingTimestamp: Long = 0
) : Parcelable {
    @SerializedName("version")
    val version: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPrivacyPolicyRemoteSettings.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrivacyPolicyRemoteSettings> = PaperParcelPrivacyPolicyRemoteSettings.CREATOR
    }
}
