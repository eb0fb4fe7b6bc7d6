package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One issue page as the app holds it: the issue node, the archives and next-issue nodes of the
 * same page, and the remaining nodes in page order.
 */
data class Issue(
        val issueInfo: IssueInfo? = null,
        val archivesList: ArchivesList? = null,
        val nextIssueInfo: NextIssueInfo? = null,
        val children: List<Node> = emptyList(),
        val isFree: Boolean = false
) : Parcelable {
    fun isLatest(): Boolean = issueInfo?.isLatestIssue == true

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelIssue.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Issue> = PaperParcelIssue.CREATOR
    }
}
