/*
 * Backs one author cell by deriving labels, social-link flags, the image URL and colours from an
 * Author and an optional role. Taps on social icons are reported as ShareItem events through
 * clicksObservable. The expand state lives in a BehaviorRelay seeded from showAddButton:
 * toggleExpanded flips it, onRefresh only sets it to true, and showAddButtonObservable exposes it.
 * View type, item id and content hash all come from one hash of span count, stable id, author and
 * role, and colours are resolved on each getStyle call through a weakly held Context.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes.CellDimensions
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.Author
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Objects

class AuthorsCellViewModel(
        context: Context,
        private val data: Author,
        private val authorRole: String?,
        private var showAddButton: Boolean
) : BaseDisposableCell(), AuthorsCellView {
    override val isExpanded: Boolean = false
    /**
     * A weak reference lets the Context be collected while the cell lives; getStyle then falls
     * back to the all-zero default style.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * A PublishRelay keeps no last value, so only subscribers present at the time of a click
     * receive it.
     */
    private val clickRelay: PublishRelay<ShareItem> = PublishRelay.create()

    val clicksObservable: Observable<ShareItem> = clickRelay

    /**
     * Shown when there is a non-empty description or any usable link; for example, an empty
     * description with only a twitter URL still gives true.
     */
    override val shouldShowExpand: Boolean get() = !description.isNullOrEmpty() || hasFacebookLink || hasEmailLink || hasInstagramLink || hasTwitterLink
    override fun showAddButtonObservable(): Observable<Boolean> = expandObservable
    /**
     * Using the content hash as the view type makes cells with different span count, author or
     * role get separate view types.
     */
    override fun viewType(): Int = contentHash()
    override fun itemId(): Int = contentHash()
    val spanCount: Int get() = CellDimensions.authorsSpanCount
    override val description: String? get() = data.description

    /**
     * Seeded with the inverse of showAddButton (true gives a start of false), and it always holds
     * a value, which is why value!! below cannot be null.
     */
    private val expandRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(!showAddButton)
    override fun contentHash(): Int = Objects.hash(spanCount, stableId(), data, authorRole)

    /**
     * Takes the first role upper-cased; no roles or an empty list gives "AUTHOR", and roles
     * ["editor", "x"] give "EDITOR".
     */
    override val authorRoleLabel: String
        get() = data.roles?.firstOrNull()?.toUpperCase()
                ?: "AUTHOR"

    override val isSpecialAuthor: Boolean
        get() = authorRole == ContentIds.specialTypeId
                || authorRole == ContentIds.specialAltTypeId
                || authorRole == ContentIds.featureTypeId
                || authorRole == ContentIds.featureAltTypeId

    override val hasEmailLink: Boolean
        get() = !emailUrl.isNullOrBlank()

    override val hasFacebookLink: Boolean
        get() = !facebookUrl.isNullOrBlank()

    override val hasTwitterLink: Boolean
        get() = !twitterUrl.isNullOrBlank()

    override val hasInstagramLink: Boolean
        get() = !instagramUrl.isNullOrBlank()

    /**
     * These are null when the author has no snsLinks; the has*Link getters also treat empty or
     * blank strings as missing.
     */
    private val emailUrl = data.snsLinks?.email
    private val facebookUrl = data.snsLinks?.facebook
    private val twitterUrl = data.snsLinks?.twitter
    private val instagramUrl = data.snsLinks?.instagram

    /**
     * Falls back to LayoutDimens.emptyViewTag when the author has no images or the first one has
     * no image.
     */
    override fun imageUrl(): String {
        return data.images?.firstOrNull()?.image ?: LayoutDimens.emptyViewTag
    }

    override val isShowAddButton: Boolean
        get() = showAddButton

    override fun toggleExpanded() {
        expandRelay.accept(!expandRelay.value!!)
    }

    override fun name(): String? {
        return data.name?.toUpperCase()
    }

    /**
     * Special roles map to one colour set, feature roles to another, and any other or null role to
     * the default set.
     */
    override fun getStyle(): NodeAuthorsCellStyle {
        val context = contextRef.get() ?: return NodeAuthorsCellStyle()
        val whiteTextBlackBg = NodeAuthorsCellStyle(
                bgColor = context.getCompatColor(2131034377),
                authorNameColor = context.getCompatColor(2131034342),
                descriptionColor = context.getCompatColor(2131034145),
                snsIconColor = context.getCompatColor(2131034145),
                expandIconColor = context.getCompatColor(2131034145))
        val blackTextYellowBg = NodeAuthorsCellStyle(
                bgColor = context.getCompatColor(2131034207),
                authorNameColor = context.getCompatColor(2131034377),
                descriptionColor = context.getCompatColor(2131034377),
                snsIconColor = context.getCompatColor(2131034377),
                expandIconColor = context.getCompatColor(2131034377))
        val blackTextCeruleanBg = NodeAuthorsCellStyle(
                bgColor = context.getCompatColor(2131034207),
                authorNameColor = context.getCompatColor(2131034377),
                descriptionColor = context.getCompatColor(2131034377),
                snsIconColor = context.getCompatColor(2131034377),
                expandIconColor = context.getCompatColor(2131034377))

        return when (authorRole) {
            ContentIds.specialTypeId -> blackTextYellowBg
            ContentIds.specialAltTypeId -> blackTextYellowBg
            ContentIds.featureTypeId -> blackTextCeruleanBg
            ContentIds.featureAltTypeId -> blackTextCeruleanBg
            else -> whiteTextBlackBg
        }
    }

    private val expandObservable: Observable<Boolean> get() = expandRelay

    /**
     * Only moves the state from false to true; a refresh never collapses it.
     */
    override fun onRefresh() {
        if (!expandRelay.value!!) {
            expandRelay.accept(!expandRelay.value!!)
        }
    }

    /**
     * Each known icon id emits a ShareItem only when its URL is non-null, and email passes empty
     * strings for its two extra arguments. Unknown ids emit nothing.
     */
    override fun onSelectionChanged(item: Int) {
        when (item) {
            R.id.item_authors_cell_sns_facebook -> {
                timber.log.Timber.d("item_authors_cell_sns_facebook")
                facebookUrl?.let { clickRelay.accept(ShareItem.Facebook(it)) }
            }
            R.id.item_authors_cell_sns_twitter -> {
                timber.log.Timber.d("item_authors_cell_sns_twitter")
                twitterUrl?.let { clickRelay.accept(ShareItem.Twitter(it)) }
            }
            R.id.item_authors_cell_sns_email -> {
                timber.log.Timber.d("item_authors_cell_sns_email")
                emailUrl?.let { clickRelay.accept(ShareItem.Email(it, "", "")) }
            }
            R.id.item_authors_cell_sns_instagram -> {
                timber.log.Timber.d("item_authors_cell_sns_instagram")
                instagramUrl?.let { clickRelay.accept(ShareItem.Instagram(it)) }
            }
            else -> return
        }
    }

}
