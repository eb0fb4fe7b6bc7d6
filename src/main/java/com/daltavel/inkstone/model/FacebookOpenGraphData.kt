package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Graph API's answer for an article URL: its share info and Open Graph object.
 */
data class FacebookOpenGraphData(
        @SerializedName("og_type") val ogType: String? = null,
        @SerializedName("share") val shareInfo: FacebookShareInfo? = null,
        @SerializedName("og_object") val oGObject: FacebookOGObject? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelFacebookOpenGraphData.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FacebookOpenGraphData> = PaperParcelFacebookOpenGraphData.CREATOR
    }
}
