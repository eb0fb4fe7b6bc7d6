package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A node of a type the app does not render; only its ids and title are kept.
 */
data class GenericNode(
        @SerializedName("stid") val stid: String? = null,
        @SerializedName("id") override val id: String? = null,
        @SerializedName("title") val title: String? = null
) : Node() {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelGenericNode.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GenericNode> = PaperParcelGenericNode.CREATOR
    }
}
