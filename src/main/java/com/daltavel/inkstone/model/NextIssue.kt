/*
 * Holds one release time of a coming issue, read as a Date from "release_time" and null when
 * absent. NextIssueInfo keeps a list of these, and it is parcelled through PaperParcelNextIssue as
 * well as being Serializable.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * When the next issue is released.
 */
data class NextIssue(
        @SerializedName("release_time") val releaseTime: Date? = null
) : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelNextIssue.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NextIssue> = PaperParcelNextIssue.CREATOR
    }
}
