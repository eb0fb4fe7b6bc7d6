/*
 * Holds one image's URLs as read from JSON, one per rendition key. The three derived URLs fall
 * back to image only when their rendition is null; an empty string is returned as it is. For
 * example, with image240x320 null and image "a.jpg", thumbnailUrl gives "a.jpg". Those getters
 * have no backing field, so they take no part in equals, Java serialization or JSON. The class is
 * both Parcelable and Serializable, which lets it ride inside an Article or Author written with
 * writeSerializable as well as in its own parcel.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One image in its renditions: [image] is the full size, the imageWxH fields the scaled copies.
 */
data class ImageSet(
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("asset") val asset: Int? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("alttext") val alttext: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("image_120x90") val image120x90: String? = null,
        @SerializedName("image_153x114") val image153x114: String? = null,
        @SerializedName("image_225x168") val image225x168: String? = null,
        @SerializedName("image_180x240") val image180x240: String? = null,
        @SerializedName("image_240x320") val image240x320: String? = null,
        @SerializedName("image_360x480") val image360x480: String? = null,
        @SerializedName("image_624x366") val image624x366: String? = null,
        @SerializedName("image_950x633") val image950x633: String? = null,
        @SerializedName("image_300x175") val image300x175: String? = null,
        @SerializedName("image_562x329") val image562x329: String? = null,
        @SerializedName("image_1024x600") val image1024x600: String? = null,
        @SerializedName("image_640x426") val image640x426: String? = null,
        @SerializedName("image_480x293") val image480x293: String? = null,
        @SerializedName("image_512x341") val image512x341: String? = null,
        @SerializedName("image_558x283") val image558x283: String? = null,
        @SerializedName("image_540x324") val image540x324: String? = null,
        @SerializedName("image_1080x743") val image1080x743: String? = null,
        @SerializedName("image_1200x900") val image1200x900: String? = null,
        @SerializedName("image_638x420") val image638x420: String? = null,
        @SerializedName("image_540x360") val image540x360: String? = null,
        @SerializedName("image_600x600") val image600x600: String? = null,
        @SerializedName("image_970x608") val image970x608: String? = null,
        @SerializedName("image_720x480") val image720x480: String? = null,
        @SerializedName("image_960x576") val image960x576: String? = null,
        @SerializedName("image_150x200") val image150x200: String? = null
) : Parcelable, Serializable {
    /** Small rendition for lists and viewer thumbnails; the full image when there is none. */
    val thumbnailUrl: String?
        get() = image240x320 ?: image

    /** Low-quality rendition shown while the full image loads. */
    val lqImageUrl: String?
        get() = image360x480 ?: image

    /** Wide rendition for index covers. */
    val coverUrl: String?
        get() = image1024x600 ?: image

    // Only the Parcelable path comes through here. When an enclosing object is written with
    // writeSerializable, Java serialization writes these fields directly and this method is not
    // called.
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelImageSet.writeToParcel(this, dest, flags)

    // No file descriptors are written, so the mask is 0.
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageSet> = PaperParcelImageSet.CREATOR
    }
}
