/*
 * Wraps an Article as a list cell whose getters derive text, colour, section, label and image URLs
 * from the current article, with contentHash combining them so the list can tell changed items
 * apart. Read state lives in _readState and is copied into a BehaviorRelay on each setReadState
 * call. onRefresh pushes the cell into a PublishRelay that is exposed as articleClick.
 * updateArticle swaps in a newer copy of the same article and then raises property changes.
 */
package com.daltavel.inkstone.component.home

import android.graphics.Color
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.readcount.ReadCountCellItem
import com.daltavel.inkstone.config.ColorConfig
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.toShortFormattedString
import io.reactivex.Observable
import java.util.Objects

class ArticleItemViewModel(
    override var article: Article,
    val index: Int,
    val position: Int,
    private var _readState: ReadState
) : BaseDisposableCell(), ArticleItemIO {

    private val readCountRelay: PublishRelay<ReadCountCellItem> = PublishRelay.create()
    private val readCountObservable: Observable<ReadCountCellItem> = readCountRelay

    /**
     * Starts at false whatever _readState was given and changes only through setReadState; each
     * new subscriber gets the latest value at once.
     */
    private val readStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val readStateObservable: Observable<Boolean> = readStateRelay

    /**
     * A null colour uses the primary hex, and a colour string that Color.parseColor rejects falls
     * back to the same hex.
     */
    val backgroundColor: Int
        get() = try {
            Color.parseColor(article.color ?: ColorConfig.primaryColorHex)
        } catch (e: Exception) {
            Color.parseColor(ColorConfig.primaryColorHex)
        }

    val formattedDate
        get() = article.updatedDate?.let { it.toShortFormattedString() }

    /**
     * Name of the first section in the first group, upper-cased; null if either list is null or
     * empty or the name is null.
     */
    override val sectionName: String?
        get() = article.sections?.firstOrNull()?.firstOrNull()?.name?.toUpperCase()

    /**
     * One-based and zero-padded to two digits: index 0 gives "01", index 11 gives "12", and index
     * 99 gives "100".
     */
    override val pageLabel
        get() = "%02d".format(index + 1)

    override val isRead
        get() = _readState == ReadState.Read

    override fun setReadState(state: ReadState) {
        this._readState = state

        notifyPropertyChanged(11)
        readStateRelay.accept(isRead)
    }

    /**
     * Equals contentHash, so the id changes whenever any of the hashed fields changes.
     */
    override fun itemId() = contentHash()

    /**
     * The factory passes the view type as position (list cell or image cell).
     */
    override fun viewType() = position

    override fun contentHash() = Objects.hash(
        viewType(),
        stableId(),
        articleId,
        backgroundColor,
        sectionName,
        categoryName,
        title,
        formattedDate,
        index,
        index,
        position,
        _readState
    )

    override val articleId: String?
        get() = article.id

    val categoryName: String?
        get() = article.category?.toUpperCase()

    override val title: String
        get() = article.headline ?: article.title ?: ""

    override fun observeReadState(): Observable<Boolean> = readStateObservable

    override val coverImageUrl: String?
        get() = article.mainImage?.coverUrl
            ?: article.images?.firstOrNull()?.coverUrl
            ?: LayoutDimens.emptyViewTag

    override val imageUrl: String?
        get() = article.mainImage?.image
            ?: article.images?.firstOrNull()?.image
            ?: LayoutDimens.emptyViewTag

    override fun onRefresh() {
        readCountRelay.accept(this)
    }

    override val articleClick = readCountObservable

    /**
     * Replaces the article only if the ids match, the titles differ, and the incoming updatedDate
     * is non-zero and later than the current one, with a missing date counting as 0. For example,
     * same id, times 1000 then 2000 and a new title swaps the article; equal times or an unchanged
     * title leave it as is.
     */
    override fun updateArticle(anotherArticle: Article) {
        val currentArticleUpdateTime = article.updatedDate?.time ?: 0L
        val toBeUpdateArticleTime = anotherArticle.updatedDate?.time ?: 0L

        val sameNode = article.id == anotherArticle.id
        val toBeUpdateTimestampGreaterThanCurrentTimestamp = (toBeUpdateArticleTime != 0L && toBeUpdateArticleTime > currentArticleUpdateTime)
        val titleChanged = article.title != anotherArticle.title
        val shouldUpdate = sameNode && toBeUpdateTimestampGreaterThanCurrentTimestamp && titleChanged

        if(shouldUpdate) {
            timber.log.Timber.d("[updateArticle] node id = ${anotherArticle.id}; title = ${anotherArticle.title}")
            article = anotherArticle
            notifyPropertyChanged(13)
            notifyPropertyChanged(21)
            notifyPropertyChanged(42)
        }
    }
}
