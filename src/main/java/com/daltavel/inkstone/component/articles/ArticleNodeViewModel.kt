/*
 * Turns an Article, an optional node type and an optional ChildNodePresentViewAction into display
 * values and event streams for one list cell. Most values are getters, so they are worked out from
 * the article on each read. They pick among firstArticle, secondArticle and singleArticle and fall
 * back to gray, null, an empty string or LayoutDimens.emptyViewTag. User actions are pushed
 * through PublishRelays, and only subscribers attached at that moment receive them. viewType,
 * contentHash and cellStyle choose the layout and colors from meta and nodeType.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import android.graphics.Color
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.model.videoSetWithOrientation
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Objects

class ArticleNodeViewModel(
    private val context: Context,
    article: Article,
    private val nodeType: String?,
    private val meta: ChildNodePresentViewAction?
) : BaseDisposableCell(), ArticleNodeView, VideoInfo {

    var article: Article = article
        private set

    /**
     * Getters that read colors through this reference fall back to Color.GRAY or a default style
     * once the context is cleared.
     */
    private val contextRef = WeakReference(context)

    /**
     * A PublishRelay keeps no last value and cannot be terminated, so a late subscriber misses
     * earlier emissions but the stream never ends.
     */
    private val imageSetsRelay = PublishRelay.create<List<ImageSet>>()
    override val imageSets: Observable<List<ImageSet>> = imageSetsRelay

    private val articleRelay = PublishRelay.create<VideoInfo>()
    override val articleClicks: Observable<VideoInfo> = articleRelay

    private val scrollDownRelay = PublishRelay.create<Unit>()
    override val scrollDownClicks: Observable<Unit> = scrollDownRelay

    private val metaRelay = PublishRelay.create<ChildNodePresentViewAction>()
    override val metaClicks: Observable<ChildNodePresentViewAction> = metaRelay

    private val photoRelay = PublishRelay.create<Unit>()
    override val photoClicks: Observable<Unit> = photoRelay

    // Prefers the article's header image, then the first of its images, as long as it has a url
    private val headerImageSet: ImageSet?
        get() {
            if (article.headerImage?.image != null) {
                return article.headerImage
            }
            // The first image is checked for a url, then fetched again as the result.
            val thumbnailSet = article.images?.firstOrNull()
            if (thumbnailSet?.image != null) {
                return article.images?.firstOrNull()
            }
            return null
        }

    override val videoId: String?
        get() = article.videoSetWithOrientation()?.videoid

    /**
     * Empty whenever there is no video set, even if article.title is present; videoTitle returns
     * null in that same case.
     */
    override val title: String
        get() = article.videoSetWithOrientation()?.let { article.title }.orEmpty()

    override val videoTitle: String?
        get() = article.videoSetWithOrientation()?.let { article.title }

    override val firstAuthor: String?
        get() = authorOf(article.firstArticle)

    override val secondAuthor: String?
        get() = authorOf(article.secondArticle)

    override val author: String?
        get() = authorOf(article.singleArticle)

    override val firstTitle: String?
        get() = articleTitle(article.firstArticle)

    override val secondTitle: String?
        get() = articleTitle(article.secondArticle)

    override val nodeTitle: String?
        get() = articleTitle(article.singleArticle)

    /**
     * Uses the title first, then the headline, then an empty string.
     */
    override val displayTitle: String
        get() = article.title ?: article.headline ?: ""

    /**
     * The names do not follow the source: firstColor comes from firstArticle, secondTextColor from
     * secondArticle, and firstTextColor from singleArticle.
     */
    override val firstColor: Int
        get() = articleColor(article.firstArticle)

    override val secondTextColor: Int
        get() = articleColor(article.secondArticle)

    override val firstTextColor: Int
        get() = articleColor(article.singleArticle)

    /**
     * Takes the first name from the first inner section list and uppercases it in the default
     * locale.
     */
    override val sectionName: String?
        get() = article.sections?.firstOrNull()?.firstOrNull()?.name?.toUpperCase()

    /**
     * The meta's index holds a color int, because onFromNidSelected stores the tint there; without
     * meta the color is gray.
     */
    override val metaColor: Int
        get() = meta?.index ?: contextRef.get()?.getCompatColor(R.color.gray) ?: Color.GRAY

    override val authorImage: String?
        get() = authorImageOf(article.singleArticle)

    /**
     * Uses the big header height only when hasVideoCaption is true.
     */
    override val headerHeight: Int
        get() = context.resources.getDimensionPixelSize(
            if (hasVideoCaption()) R.dimen.header_big_height else R.dimen.content_header_height
        )

    override val relatedNid: String
        get() = article.relatedArticles?.firstOrNull()?.id ?: ""

    /**
     * True only for the Left direction; Single, Right or a missing meta give false.
     */
    override val isLoadingState: Boolean
        get() = meta?.fromDirection is ChildNodePresentDirection.Left

    /**
     * This is the id of secondArticle, or an empty string when that article is absent.
     */
    override val currentNid: String
        get() = article.secondArticle?.id ?: ""

    override val firstNid: String
        get() = article.firstArticle?.id ?: ""

    /**
     * For example, a caption "Harbor" gives "Photo: Harbor"; the result is null when there is no
     * header image set or no caption.
     */
    override val photoCaption: String?
        get() = headerImageSet?.caption?.let { "Photo: $it" }

    /**
     * Adds 35dp only when a photo caption and a video caption are both present; otherwise the
     * padding is 0.
     */
    override val photoPadding: Int
        get() = if (photoCaption != null && hasVideoCaption()) 35.dpToPx() else 0

    override val headerImageUrl: String?
        get() {
            val imageSet = headerImageSet
            // Logs on every read of this property.
            Timber.d("header for article(${article.id}): $imageSet, all: ${article.images}")
            return imageSet?.image ?: LayoutDimens.emptyViewTag
        }

    override val headerThumbnailUrl: String?
        get() = headerImageSet?.thumbnailUrl ?: LayoutDimens.emptyViewTag

    /**
     * Branch order matters: any meta forces TYPE_CHILD_NODE before nodeType is checked. An unknown
     * or null nodeType falls to TYPE_VIDEO_F.
     */
    override fun viewType(): Int = when {
            meta != null -> ItemTypes.TYPE_CHILD_NODE
            nodeType == ContentIds.Commentary.commentary -> ItemTypes.TYPE_VIDEO_B
            nodeType == ContentIds.Commentary.opinion -> ItemTypes.TYPE_VIDEO_B
            nodeType == ContentIds.Commentary.letter -> ItemTypes.TYPE_VIDEO_B
            nodeType == ContentIds.Commentary.column -> ItemTypes.TYPE_VIDEO_B
            nodeType == ContentIds.Commentary.analysis -> ItemTypes.TYPE_VIDEO_B
            nodeType == ContentIds.Commentary.explainer -> ItemTypes.TYPE_VIDEO_J
            // For a story or long read: three related articles give TYPE_VIDEO_H, one gives
            // TYPE_VIDEO_I, and none or null gives TYPE_VIDEO_F.
            nodeType == ContentIds.Commentary.story || nodeType == ContentIds.Commentary.longRead -> {
                when {
                    hasRelatedArticles() -> when {
                        hasSingleRelatedArticle() -> ItemTypes.TYPE_VIDEO_I
                        else -> ItemTypes.TYPE_VIDEO_H
                    }
                    else -> ItemTypes.TYPE_VIDEO_F
                }
            }
            else -> ItemTypes.TYPE_VIDEO_F
        }

    /**
     * The item id equals the content hash, so a change in viewType, title or id also changes the
     * item id.
     */
    override fun itemId(): Int = contentHash()

    /**
     * Combines the view type, stableId, the article title and the article id.
     */
    override fun contentHash(): Int = Objects.hash(
        viewType(),
        stableId(),
        article.title,
        article.id
    )

    override val firstAuthorImage: String?
        get() = authorImageOf(article.firstArticle)

    override val secondAuthorImage: String?
        get() = authorImageOf(article.secondArticle)

    override val isHeaderType: Boolean
        get() = nodeType == ContentIds.Commentary.header

    /**
     * Commentary, opinion, column, letter and analysis use gray; feature and video use red; any
     * other type, null included, uses black. With no context the default NodeHeaderCellStyle is
     * returned.
     */
    override val cellStyle: NodeHeaderCellStyle
        get() = contextRef.get()?.let {
            val black = NodeHeaderCellStyle(
                it.getCompatColor(R.color.white),
                Color.WHITE
            )
            val gray = NodeHeaderCellStyle(
                it.getCompatColor(R.color.light_black),
                it.getCompatColor(R.color.white_dark)
            )
            val red = NodeHeaderCellStyle(
                it.getCompatColor(R.color.white),
                it.getCompatColor(R.color.header_red)
            )
            when (nodeType) {
                ContentIds.Commentary.commentary -> gray
                ContentIds.Commentary.opinion -> gray
                ContentIds.Commentary.column -> gray
                ContentIds.Commentary.letter -> gray
                ContentIds.Commentary.analysis -> gray
                ContentIds.Commentary.feature -> red
                ContentIds.Commentary.video -> red
                else -> black
            }
        } ?: NodeHeaderCellStyle()

    override fun hasVideoCaption(): Boolean {
        // Requires the video node type and a non-empty videoId; either one alone gives false.
        return nodeType == ContentIds.Commentary.video && !videoId.isNullOrEmpty()
    }

    /**
     * A refresh does nothing here.
     */
    override fun onRefresh() = Unit

    override fun onPhotoClick() {
        photoRelay.accept()
    }

    /**
     * Emits this object as VideoInfo only when the article's first video is non-null.
     */
    override fun loadVideos() {
        if (article.videos?.firstOrNull() != null) {
            articleRelay.accept(this)
        }
    }

    override fun loadImageSets() {
        // A null gallery emits nothing.
        article.gallery?.let { imageSetsRelay.accept(it) }
    }

    override fun onScrollDownClick() {
        Timber.d("scrollDownClick")
        scrollDownRelay.accept()
    }

    /**
     * Emits only when the article id is non-null and there are related articles; otherwise the
     * call just logs. With a single related article the direction is Single and the tint is
     * singleArticle's color. With several, the tint depends on which side the id matches.
     */
    override fun onFromNidSelected(fromNid: String) {
        Timber.i("fromNid: $fromNid, parentNid: ${article.id}")
        if (article.id != null) {
            if (hasRelatedArticles()) {
                if (hasSingleRelatedArticle()) {
                    metaRelay.accept(
                        ChildNodePresentViewAction(
                            fromDirection = ChildNodePresentDirection.Single,
                            parentArticle = this.article,
                            childNid = fromNid,
                            index = this.firstTextColor
                        )
                    )
                } else {
                    // Left only when fromNid equals firstNid; any other id, even one matching
                    // neither article, is treated as Right and takes secondArticle's color.
                    val isLeftArticle = fromNid == firstNid
                    val direction = when {
                        isLeftArticle -> ChildNodePresentDirection.Left
                        else -> ChildNodePresentDirection.Right
                    }
                    val tintColor = when {
                        isLeftArticle -> firstColor
                        else -> secondTextColor
                    }
                    metaRelay.accept(
                        ChildNodePresentViewAction(
                            fromDirection = direction,
                            parentArticle = this.article,
                            childNid = fromNid,
                            index = tintColor
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the first author's name; it is null if the article, its authors or that name is
     * missing.
     */
    private fun authorOf(article: Article?): String? {
        return article?.authors?.firstOrNull()?.name
    }

    private fun articleTitle(article: Article?): String? {
        // Uses the headline only when the title is null, so both being null gives null.
        return article?.let {
            when {
                it.title != null -> it.title
                else -> it.headline
            }
        }
    }

    private fun articleColor(article: Article?): Int {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read. Gray is
        // used when color is null or cannot be read.
        return article?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: contextRef.get()?.getCompatColor(R.color.gray) ?: Color.GRAY
    }

    private fun authorImageOf(article: Article?): String? {
        // Missing authors or images yield LayoutDimens.emptyViewTag instead of a url.
        return article?.authors?.firstOrNull()?.images?.firstOrNull()?.image ?: LayoutDimens.emptyViewTag
    }

    private fun hasRelatedArticles(): Boolean {
        return article.relatedArticles?.isNotEmpty() ?: false
    }

    /**
     * Also true for zero or null, but callers check hasRelatedArticles first, so there it means
     * exactly one.
     */
    private fun hasSingleRelatedArticle(): Boolean {
        return (article.relatedArticles?.size ?: 0) <= 1
    }
}
