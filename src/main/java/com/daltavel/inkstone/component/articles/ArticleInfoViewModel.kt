/*
 * Backs one article info cell by deriving the author name, role, image, date, social links and
 * visibility flags from the first author of an Article, and by choosing a view type and colour
 * style from the content type and whether meta info is present. Output flows through two relays: a
 * publish relay emits a ShareItem when a social icon is selected, and a behavior relay holds the
 * add-button flag. setCountLabel builds an author label with the count in bold, then notifies
 * bound properties so the view re-reads it. The context is held weakly, so the style and label
 * methods fall back when it has been collected.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.CustomTypefaceSpan
import com.daltavel.inkstone.util.toDetailFormattedString
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.setSpanSafely
import com.daltavel.inkstone.util.formatCount
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Objects

internal class ArticleInfoViewModel(
    context: Context,
    internal val article: Article,
    private val contentType: String?,
    private val metaInfo: ChildNodePresentViewAction?,
    private var showAddButton: Boolean
) : BaseDisposableCell(), ArticleInfoView {

    /**
     * The weak reference lets the context be collected while the cell lives, so each use must
     * handle get() returning null.
     */
    internal val contextRef = WeakReference(context)

    private val actionRelay = PublishRelay.create<ShareItem>()
    override val actionObservable: Observable<ShareItem> = actionRelay

    /**
     * Seeded with the inverse of showAddButton, so a value exists from the start; the !! reads in
     * onRefresh and toggleAddButton rely on that.
     */
    private val addButtonRelay = BehaviorRelay.createDefault(!showAddButton)
    override val addButtonObservable: Observable<Boolean> = addButtonRelay

    /**
     * An empty span when no label has been set, or when a zero count cleared it.
     */
    override val authorSpannable: SpannableString
        get() = authorLabelSpannable ?: SpannableString("")

    /**
     * Takes the first image of the first author; a missing link anywhere in that chain yields the
     * emptyViewTag sentinel, which hasAuthorImage compares against.
     */
    override val authorImageUrl: String
        get() = article.authors?.firstOrNull()?.images?.firstOrNull()?.image
            ?: LayoutDimens.emptyViewTag

    /**
     * The first role of the first author, upper-cased with the default locale, or the literal
     * AUTHOR when any step is missing.
     */
    override val authorNames: String
        get() = article.authors?.firstOrNull()?.roles?.firstOrNull()?.uppercase(Locale.getDefault())
            ?: "AUTHOR"

    override fun getAuthorName(): String? {
        return article.authors?.firstOrNull()?.name?.uppercase(Locale.getDefault())
    }

    /**
     * An empty string when createdAt is null.
     */
    override val formattedDate: String
        get() = article.createdAt?.let { it.toDetailFormattedString() }.orEmpty()

    /**
     * True when meta info is present, or for commentary, column, opinion and editorial content; a
     * null contentType matches none of these.
     */
    override val isAuthorVisible: Boolean
        get() = metaInfo != null || contentType in listOf(
            ContentIds.commentaryType,
            ContentIds.columnType,
            ContentIds.opinionType,
            ContentIds.editorialType
        )

    override val hasMetaInfo: Boolean
        get() = metaInfo != null

    override val hasCategories: Boolean
        get() = !article.category.isNullOrEmpty()

    /**
     * False only when authorImageUrl fell back to the emptyViewTag sentinel.
     */
    override val hasAuthorImage: Boolean
        get() = authorImageUrl.let { it != LayoutDimens.emptyViewTag && it != null }

    /**
     * Shown only when there is no meta info and setCountLabel has stored a label from a nonzero
     * count.
     */
    override val hasAuthorLabel: Boolean
        get() = metaInfo == null && (authorLabelSpannable != null)

    /**
     * Built once by TitleSpannableSupplier on first read, then cached for the life of the cell.
     */
    override val authorSpannableString: SpannableString
        get() = authorSpannableLazy

    /**
     * With no live context this returns a default-constructed style. Meta info, or a commentary,
     * opinion, column or editorial type, selects the retractable style, which swaps the white and
     * red colours of the default style; every other type gets the default.
     */
    override fun getMetaCellStyle(): NodeMetaCellStyle {
        val context = contextRef.get() ?: return NodeMetaCellStyle()
        val defaultStyle = NodeMetaCellStyle(Color.WHITE, context.getCompatColor(R.color.inkstone_red), context.getCompatColor(R.color.inkstone_red))
        val retractableStyle = NodeMetaCellStyle(context.getCompatColor(R.color.inkstone_red), Color.WHITE, Color.WHITE)
        if (metaInfo != null) {
            return retractableStyle
        } else if (contentType == ContentIds.commentaryType
            || contentType == ContentIds.opinionType
            || contentType == ContentIds.columnType
            || contentType == ContentIds.editorialType
        ) {
            return retractableStyle
        }
        return defaultStyle
    }

    /**
     * The item id equals the content hash, so a change in any hashed field also changes the id.
     */
    override fun itemId(): Int = contentHash()

    /**
     * Meta info takes precedence over content type. Brief, news, feature, explainer and analysis
     * content gets the list type; any other type, including null, gets the plain epaper type.
     */
    override fun viewType(): Int {
        return when {
            metaInfo != null -> ItemTypes.getEpaperFooterType()
            contentType == ContentIds.briefType
                    || contentType == ContentIds.newsType
                    || contentType == ContentIds.featureType
                    || contentType == ContentIds.explainerType
                    || contentType == ContentIds.analysisType -> ItemTypes.getEpaperListType()
            else -> ItemTypes.getEpaperType()
        }
    }

    /**
     * Only forces the flag to true: a false value is flipped, and a true value is left unchanged
     * without a new emission.
     */
    override fun onRefresh() {
        if (!addButtonRelay.value!!) {
            addButtonRelay.accept(!addButtonRelay.value!!)
        }
    }

    /**
     * Flips the stored flag. For example, showAddButton true seeds false, so the first toggle
     * emits true and the second emits false.
     */
    override fun toggleAddButton() {
        addButtonRelay.accept(!addButtonRelay.value!!)
    }

    override val isShowAddButton: Boolean
        get() = showAddButton

    override val hasEmailAddress: Boolean
        get() = emailAddress.isNullOrBlank().not()

    override val hasFacebookUrl: Boolean
        get() = facebookUrl.isNullOrBlank().not()

    override val hasTwitterUrl: Boolean
        get() = twitterUrl.isNullOrBlank().not()

    override val hasInstagramUrl: Boolean
        get() = instagramUrl.isNullOrBlank().not()

    /**
     * Read once at construction from the first author's social links; onSelectionChanged emits a
     * share only when the matching value is non-null.
     */
    private val emailAddress = article.authors?.firstOrNull()?.snsLinks?.email
    private val facebookUrl = article.authors?.firstOrNull()?.snsLinks?.facebook
    private val twitterUrl = article.authors?.firstOrNull()?.snsLinks?.twitter
    private val instagramUrl = article.authors?.firstOrNull()?.snsLinks?.instagram

    /**
     * True when the first author has a non-empty email or any non-blank social link.
     */
    override val hasAuthorDetails: Boolean
        get() = !authorEmail.isNullOrEmpty() || hasFacebookUrl || hasEmailAddress
                || hasInstagramUrl || hasTwitterUrl

    /**
     * Re-read from the article on every access, unlike the emailAddress field captured at
     * construction.
     */
    override val authorEmail: String?
        get() = article.authors?.firstOrNull()?.snsLinks?.email

    private val authorSpannableLazy by lazy { TitleSpannableSupplier(this)() }

    /**
     * For example, a count of 3 yields the upper-cased formatted count, a space and the
     * upper-cased plural string, with the count in bold. A count of 1 or less uses the singular
     * string, so a negative count still builds a label. A zero count or a collected context clears
     * the label instead.
     */
    override fun setCountLabel(count: Int) {
        val context = contextRef.get()
        if (context != null && count != 0) {
            val suffix = if (count > 1) R.string.authors else R.string.author
            val oneAuthorString = context.getString(suffix)
            val formattedCount = count.formatCount().uppercase(Locale.getDefault())
            val countLabel = "$formattedCount ${oneAuthorString.uppercase(Locale.getDefault())}"
            val spannableString = SpannableString(countLabel)
            // The count is the label's prefix, so index is normally 0; the check keeps a -1 from
            // reaching setSpanSafely.
            val index = countLabel.indexOf(formattedCount)
            // This is the end offset of the span, not its length.
            val length = index + formattedCount.length
            if (index >= 0) {
                spannableString.setSpanSafely(
                    CustomTypefaceSpan("", FontManager.getFontBold(context)),
                    index, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            authorLabelSpannable = spannableString
            // Both branches notify the same two property ids, so bindings re-read after the label
            // is set or cleared.
            notifyPropertyChanged(16)
            notifyPropertyChanged(18)
        } else {
            authorLabelSpannable = null
            notifyPropertyChanged(16)
            notifyPropertyChanged(18)
        }
    }

    /**
     * Null until setCountLabel runs with a live context and a nonzero count, and set back to null
     * whenever the label is cleared.
     */
    private var authorLabelSpannable: SpannableString? = null

    /**
     * Maps the tapped icon's drawable id to a ShareItem. Unknown ids and missing links emit
     * nothing, and email shares go out with an empty subject and body.
     */
    override fun onSelectionChanged(resId: Int) {
        when (resId) {
            R.drawable.ic_icon_facebook -> {
                facebookUrl?.let {
                    actionRelay.accept(ShareItem.Facebook(it))
                }
            }
            R.drawable.ic_icon_twitter -> {
                twitterUrl?.let {
                    actionRelay.accept(ShareItem.Twitter(it))
                }
            }
            R.drawable.ic_icon_instagram -> {
                instagramUrl?.let {
                    actionRelay.accept(ShareItem.Instagram(it))
                }
            }
            R.drawable.ic_icon_email -> {
                emailAddress?.let {
                    actionRelay.accept(ShareItem.Email(it, "", ""))
                }
            }
        }
    }

    /**
     * Hashes the view type, stable id and displayed article fields; viewType() is recomputed on
     * each call.
     */
    override fun contentHash(): Int = Objects.hash(viewType(),
        stableId(),
        article.title,
        article.authors,
        article.createdAt,
        contentType,
        metaInfo
    )
}
