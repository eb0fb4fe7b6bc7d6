package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * When the next issue is released.
 */
data class NextIssue(
        @SerializedName("release_time") val releaseTime: Date? = null
)
