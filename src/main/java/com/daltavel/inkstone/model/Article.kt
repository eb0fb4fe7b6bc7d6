/*
 * Gson reads an article node into this data class by the serialized names. Every parameter has a
 * default, so Kotlin also emits a no-argument constructor, and its defaults stand in for keys the
 * JSON omits: null, empty lists, false, or Poll.None. Related, child, first, second, single,
 * parent, previous and next articles all use this same class, so one article can carry a whole
 * tree of others. Parceling writes the entire object with Java serialization, which takes each
 * nested value along with it. The data-class equals compares bodyNodes and trailingNodes by array
 * identity but compares the lists by content. images is the only field that can be reassigned
 * after construction.
 */
package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An article node (type article, video, gallery or breaking news): its texts, images, authors,
 * the body tree ([bodyNodes]) and, for debates, its child articles.
 */
data class Article(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("type_id") val typeId: String? = null,
        @SerializedName("content_type") val contentType: String? = null,
        @SerializedName("style_type") val styleType: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("short_title") val shortTitle: String? = null,
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("sub_headline") val subHeadline: String? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("section") val section: String? = null,
        @SerializedName("subsection") val subsection: String? = null,
        @SerializedName("channels") val channels: List<String> = emptyList(),
        @SerializedName("section_names") val sectionNames: List<String> = emptyList(),
        @SerializedName("sections") val sections: List<List<Section>>? = null,
        @SerializedName("article_types") val articleTypes: List<Section>? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("created_at") val createdAt: Date? = null,
        @SerializedName("published_date") val publishedDate: Date? = null,
        @SerializedName("updated_date") val updatedDate: Date? = null,
        @SerializedName("last_updated") val lastUpdated: Date? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("short_url") val shortUrl: String? = null,
        @SerializedName("article_path") val articlePath: String? = null,
        @SerializedName("tid") val tid: String? = null,
        @SerializedName("tracking_data") val trackingData: String? = null,
        @SerializedName("tracking_label") val trackingLabel: String? = null,
        @SerializedName("is_locked") val isLocked: Boolean = false,
        @SerializedName("authors") val authors: List<Author>? = null,
        @SerializedName("images") var images: List<ImageSet>? = null,
        @SerializedName("main_image") val mainImage: ImageSet? = null,
        @SerializedName("header_image") val headerImage: ImageSet? = null,
        @SerializedName("gallery") val gallery: List<ImageSet>? = null,
        @SerializedName("videos") val videos: List<VideoSet>? = null,
        @SerializedName("body_text") val bodyText: String? = null,
        @SerializedName("html") val html: String? = null,
        @SerializedName("body_nodes") val bodyNodes: Array<RenderNode>? = null,
        @SerializedName("trailing_nodes") val trailingNodes: Array<RenderNode>? = null,
        @SerializedName("related_articles") val relatedArticles: List<Article> = emptyList(),
        @SerializedName("child_nodes") val childNodes: List<Article>? = null,
        @SerializedName("is_child_nodes_hidden") val isChildNodesHidden: Boolean = false,
        @SerializedName("first_article") val firstArticle: Article? = null,
        @SerializedName("second_article") val secondArticle: Article? = null,
        @SerializedName("single_article") val singleArticle: Article? = null,
        @SerializedName("poll") val poll: Poll? = Poll.None,
        @SerializedName("issue_info") val issueInfo: IssueInfo? = null,
        @SerializedName("has_lite_version") val hasLiteVersion: Boolean = false,
        @SerializedName("parent_article") val parentArticle: Article? = null,
        @SerializedName("previous_article") val previousArticle: Article? = null,
        @SerializedName("next_article") val nextArticle: Article? = null
) : Node() {
    /** No PaperParcel file was generated for this class: it goes into the parcel serialized. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    // No file descriptors are written, so the contents mask is 0.
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Article> {
            // Reads back the single object that writeToParcel serialized and casts it.
            // Deserialization builds a new object graph, so the result is never the same instance
            // that was parceled.
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Article

            // Parcel uses this for typed arrays, and every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<Article>(size)
        }
    }
}
