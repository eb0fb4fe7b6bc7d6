package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * A site section (or article type) an article belongs to.
 */
data class Section(
        @SerializedName("name") val name: String? = null,
        @SerializedName("creation_time") val creationTime: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("image_set") val imageSet: List<ImageSet>? = null,
        @SerializedName("id") val id: String? = null
)
