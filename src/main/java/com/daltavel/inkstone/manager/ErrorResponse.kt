package com.daltavel.inkstone.manager

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "errors" array the content server answers instead of content.
 */
data class ErrorResponse(
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null
)
