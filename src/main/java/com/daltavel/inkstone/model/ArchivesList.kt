package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * The "archives" node: the past issues offered in the side menu.
 */
data class ArchivesList(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("issues") val issues: List<IssueInfo>? = null
) : Node()
