package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The "share" part of a Graph API answer; [count] is the article's share count.
 */
data class FacebookShareInfo(
        @SerializedName("code") val code: Int = 0,
        @SerializedName("http_response_code") val httpResponseCode: Int = 0
) : Parcelable {
    @SerializedName("share_count")
    val count: Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelFacebookShareInfo.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FacebookShareInfo> = PaperParcelFacebookShareInfo.CREATOR
    }
}
