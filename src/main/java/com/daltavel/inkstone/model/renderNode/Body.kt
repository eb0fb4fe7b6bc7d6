package com.daltavel.inkstone.model.renderNode

import com.daltavel.inkstone.model.RenderNode
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One element of an article body, flattened: its tag, text and position in the tree ([path],
 * [parentId], [order]) and what embeds need (map position, tweet, video).
 */
data class Body(
        @SerializedName("tag_name") val tagName: String? = null,
        @SerializedName("fallback_tag") val fallbackTag: String? = null,
        @SerializedName("node_type") val nodeType: String? = null,
        @SerializedName("parent_id") val parentId: String? = null,
        @SerializedName("path") val path: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("order") val order: Int? = null,
        @SerializedName("html") val html: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("attribute") val attribute: BodyAttribute? = null,
        @SerializedName("font_size") val fontSize: String? = null,
        @SerializedName("latitude") val latitude: String? = null,
        @SerializedName("longitude") val longitude: String? = null,
        @SerializedName("tweet_id") val tweetId: String? = null,
        @SerializedName("tweet_type") val tweetType: Int? = null,
        @SerializedName("title") val title: String = "",
        @SerializedName("video_id") val videoId: String? = null
) : RenderNode()

/**
 * The HTML attributes of a body element that the cells read.
 */
data class BodyAttribute(
        @SerializedName("parent_node_id") val parentNodeId: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("style_type") val styleType: String? = null,
        @SerializedName("width") val width: String? = null,
        @SerializedName("height") val height: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("tag") val tag: String? = null
) : Serializable
