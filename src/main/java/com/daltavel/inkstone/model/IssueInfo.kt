/*
 * Holds the "issue" node that Gson reads from the API; every field is optional, so a missing key
 * leaves its default (null, or false for the two flags). It extends Node, so it carries the shared
 * type and version fields and takes its id straight from the JSON "id" key. Issue.isLatest() reads
 * isLatestIssue, which is false when the key is absent.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The "issue" node: one edition with its date, labels, cover article and completion message.
 */
data class IssueInfo(
        @SerializedName("app_label") val appLabel: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("date") val date: Date? = null,
        @SerializedName("thumb") val thumb: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("is_processing") val isProcessing: Boolean = false,
        @SerializedName("completion_message") val completionMessage: CompletionMessage? = null,
        @SerializedName("cover") val cover: Article? = null,
        @SerializedName("id") override val id: String? = null,
        @SerializedName("stid") val stid: String? = null,
        @SerializedName("is_latest_issue") val isLatestIssue: Boolean = false
) : Node() {
    /**
     * Writing goes through PaperParcelIssueInfo and reading goes through the CREATOR below, which
     * uses the same helper, so the two stay paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelIssueInfo.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IssueInfo> = PaperParcelIssueInfo.CREATOR
    }
}
