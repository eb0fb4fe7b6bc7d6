package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * A content node from the API. Gson picks the subtype by [type] (see
 * `di.NetworkModule.provideGson`): article, video, gallery and breaking news are [Article],
 * issue is [IssueInfo], archives is [ArchivesList], next_issue_date is [NextIssueInfo], and any
 * other type is [GenericNode].
 */
abstract class Node {
    abstract val id: String?

    @SerializedName("type")
    var type: String? = null
}
