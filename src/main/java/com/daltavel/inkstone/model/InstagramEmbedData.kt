/*
 * Holds an Instagram post's oEmbed fields as read from JSON. Several properties use names that
 * differ from their keys: thumbnail_url becomes imageUrl, title becomes caption, type becomes
 * mediaType, author_name becomes userName, and author_url becomes authorProfileUrl. Parceling goes
 * through PaperParcelInstagramEmbedData in both directions.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The oEmbed answer for an Instagram post: [html] is the embed code the Instagram cell shows.
 */
data class InstagramEmbedData(
        @SerializedName("thumbnail_url") val imageUrl: String? = null,
        @SerializedName("media_id") val mediaId: String? = null,
        @SerializedName("access_level") val accessLevel: String? = null,
        @SerializedName("instagram_id") val instagramId: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("pagination") val pagination: String? = null,
        @SerializedName("type") val mediaType: String? = null,
        @SerializedName("created_time") val createdTime: String? = null,
        @SerializedName("title") val caption: String? = null,
        @SerializedName("width") val width: String? = null,
        @SerializedName("height") val height: String? = null,
        @SerializedName("author_name") val userName: String? = null,
        @SerializedName("author_image_url") val authorImageUrl: String? = null,
        @SerializedName("full_name") val fullName: String? = null,
        @SerializedName("author_url") val authorProfileUrl: String? = null
) : Parcelable {
    /**
     * html sits outside the constructor, so equals, hashCode, toString and copy ignore it. A
     * copy() runs this initializer again and holds null, not the value that was read.
     */
    @SerializedName("html")
    val html: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelInstagramEmbedData.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstagramEmbedData> = PaperParcelInstagramEmbedData.CREATOR
    }
}
