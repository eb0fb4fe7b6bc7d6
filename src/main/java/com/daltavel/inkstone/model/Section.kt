/*
 * Holds a section an article belongs to: its name, title, id, image sets and creation time, which
 * is kept as a raw string. All fields are optional, so absent keys read as null, and it is
 * parcelled through PaperParcelSection as well as being Serializable.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A site section (or article type) an article belongs to.
 */
data class Section(
        @SerializedName("name") val name: String? = null,
        @SerializedName("creation_time") val creationTime: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("image_set") val imageSet: List<ImageSet>? = null,
        @SerializedName("id") val id: String? = null
) : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelSection.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Section> = PaperParcelSection.CREATOR
    }
}
