package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The "archives" node: the past issues offered in the side menu.
 */
data class ArchivesList(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("issues") val issues: List<IssueInfo>? = null
) : Node() {
    /** No PaperParcel file was generated for this class: it goes into the parcel serialized. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ArchivesList> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as ArchivesList

            override fun newArray(size: Int) = arrayOfNulls<ArchivesList>(size)
        }
    }
}
