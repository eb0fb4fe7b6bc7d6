/*
 * Holds a video's attributes exactly as the JSON gives them, with height and date-time kept as
 * strings rather than numbers or dates. Every field is optional, so a missing key reads as null.
 * rawStid comes from the "stid" key.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video attached to an article.
 */
data class VideoSet(
        @SerializedName("videooptions") val videooptions: String? = null,
        @SerializedName("videoheight") val videoheight: String? = null,
        @SerializedName("videoposter") val videoposter: String? = null,
        @SerializedName("videoauthorid") val videoauthorid: String? = null,
        @SerializedName("videoid") val videoid: String? = null,
        @SerializedName("videodatetime") val videodatetime: String? = null,
        @SerializedName("stid") val rawStid: String? = null
) : Parcelable, Serializable {
    /**
     * Parcelling goes through PaperParcelVideoSet in both directions, with the CREATOR below as
     * the matching reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelVideoSet.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoSet> = PaperParcelVideoSet.CREATOR
    }
}
