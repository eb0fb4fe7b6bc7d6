package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * A video attached to an article.
 */
data class VideoSet(
        @SerializedName("videooptions") val videooptions: String? = null,
        @SerializedName("videoheight") val videoheight: String? = null,
        @SerializedName("videoposter") val videoposter: String? = null,
        @SerializedName("videoauthorid") val videoauthorid: String? = null,
        @SerializedName("videoid") val videoid: String? = null,
        @SerializedName("videodatetime") val videodatetime: String? = null,
        @SerializedName("stid") val rawStid: String? = null
)
