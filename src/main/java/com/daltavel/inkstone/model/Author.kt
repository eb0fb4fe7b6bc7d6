package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An article's author with portrait images and social links.
 */
data class Author(
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("roles") val roles: List<String>? = null,
        @SerializedName("images") val images: List<ImageSet>? = null,
        @SerializedName("sns_links") val snsLinks: AuthorLinks? = null
) : Serializable

/**
 * An author's contact and social links.
 */
data class AuthorLinks(
        @SerializedName("email") val email: String? = null,
        @SerializedName("facebook") val facebook: String? = null,
        @SerializedName("twitter") val twitter: String? = null,
        @SerializedName("instagram") val instagram: String? = null
) : Serializable
