/*
 * Holds the Open Graph fields of an article URL as read from JSON; modified comes from the
 * updated_time key. Parceling is delegated to PaperParcelFacebookOGObject in both directions.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Open Graph object the Graph API holds for an article URL.
 */
data class FacebookOGObject(
        @SerializedName("owner") val owner: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("media") val media: String? = null,
        @SerializedName("updated_time") val modified: Date? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelFacebookOGObject.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FacebookOGObject> = PaperParcelFacebookOGObject.CREATOR
    }
}
