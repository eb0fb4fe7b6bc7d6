package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Text shown when every article of an issue has been read.
 */
data class CompletionMessage(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null
) : Parcelable, Serializable {
    /** No PaperParcel file was generated for this class: it goes into the parcel serialized. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CompletionMessage> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as CompletionMessage

            override fun newArray(size: Int) = arrayOfNulls<CompletionMessage>(size)
        }
    }
}
