package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The UI rules named by remote-config "ui_settings_policy": button and label positions, the
 * background, and the newsletter the inline subscription form signs up to.
 */
data class UISettingsPolicy(
        @SerializedName("button_position") val buttonPosition: Int = 0,
        @SerializedName("label_position") val labelPosition: Int = 0,
        @SerializedName("background") val background: String? = null,
        @SerializedName("newsletter_id")
        val newsletterId: Int = 0,
        @SerializedName("newsletter_type")
        val newsletterType: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelUISettingsPolicy.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UISettingsPolicy> = PaperParcelUISettingsPolicy.CREATOR
    }
}
