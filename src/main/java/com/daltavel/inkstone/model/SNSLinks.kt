/*
 * Holds the social-network links parsed from JSON, each null when its key is missing, and parcels
 * them through PaperParcelSNSLinks. The companion's four links are separate from these fields:
 * they are read from SocialUrls on each access, not from any parsed instance.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.daltavel.inkstone.config.SocialUrls
import com.google.gson.annotations.SerializedName

/**
 * Links to social networks; the companion holds the app's own pages the side-menu icons open.
 */
data class SNSLinks(
        @SerializedName("qq") val qq: String? = null,
        @SerializedName("line") val line: String? = null,
        @SerializedName("renren") val renren: String? = null,
        @SerializedName("twitter") val twitter: String? = null,
        @SerializedName("weibo") val weibo: String? = null,
        @SerializedName("facebook") val facebook: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelSNSLinks.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SNSLinks> = PaperParcelSNSLinks.CREATOR

        /**
         * SNSLinks.facebook is the app's own page from SocialUrls, while an instance's facebook
         * field is the parsed link; the two share a name but not a value.
         */
        val facebook: String get() = SocialUrls.facebookUrl
        val twitter: String get() = SocialUrls.twitterUrl
        val instagram: String get() = SocialUrls.instagramUrl
        val youtube: String get() = SocialUrls.youtubeUrl
    }
}
