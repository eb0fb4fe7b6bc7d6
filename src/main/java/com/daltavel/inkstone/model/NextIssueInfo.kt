/*
 * Holds the "next_issue_date" node: the latest issue's time, kept as the raw string, and the list
 * of coming releases, either of which may be null.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The "next_issue_date" node: the latest issue's time and the coming releases.
 */
data class NextIssueInfo(
        @SerializedName("stid") val rawStid: String? = null,
        @SerializedName("latest_issue_time") val latestIssueTime: String? = null,
        @SerializedName("next_issue") val nextIssue: List<NextIssue>? = null
) : Node() {
    /**
     * Node requires an id; this one is read from the "stid" key, so it is null whenever that key
     * is missing.
     */
    override val id: String?
        get() = rawStid

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelNextIssueInfo.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NextIssueInfo> = PaperParcelNextIssueInfo.CREATOR
    }
}
