package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * Text shown when every article of an issue has been read.
 */
data class CompletionMessage(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null
)
