package com.daltavel.inkstone.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A content node from the API. Gson picks the subtype by [type] (see
 * `di.NetworkModule.provideGson`): article, video, gallery and breaking news are [Article],
 * issue is [IssueInfo], archives is [ArchivesList], next_issue_date is [NextIssueInfo], and any
 * other type is [GenericNode]. Each node is Parcelable so an [Issue] parcels with its nodes.
 */
abstract class Node : Parcelable, Serializable {
    abstract val id: String?

    @SerializedName("type")
    var type: String? = null

    @SerializedName("version")
    var version: String? = null
}
