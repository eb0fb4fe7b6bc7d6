package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * A node of a type the app does not render; only its ids and title are kept.
 */
data class GenericNode(
        @SerializedName("stid") val stid: String? = null,
        @SerializedName("id") override val id: String? = null,
        @SerializedName("title") val title: String? = null
) : Node()
