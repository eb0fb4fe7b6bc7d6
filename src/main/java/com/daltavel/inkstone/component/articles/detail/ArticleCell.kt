/*
 * Wraps one Article as a list or grid cell and derives display strings, colors and image URLs from
 * the article each time they are read. It keeps highlight, selection and expansion flags, which
 * the update methods set before notifying observers with a numeric property id. The item id and
 * the content hash are the same hash of the derived values, so any change in those values gives
 * the cell a new identity. The context is held weakly, so style lookups fall back to defaults once
 * it is released.
 */
package com.daltavel.inkstone.component.articles.detail

import android.content.Context
import android.graphics.Color
import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ColorConfig
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.util.toShortFormattedString
import com.daltavel.inkstone.util.getCompatColor
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Objects

class ArticleCell(private val context: Context,
                  override val article: Article,
                  val styleType: String?,
                  val position: Int,
                  val spanCount: Int,
                  readState: ReadState,
                  /** Direct publish date */
                  var publishDate: Date?) : BaseDisposableCell(), ArticleCellView {
    /**
     * Held weakly so the cell does not keep the context alive. When it has been cleared,
     * widgetStyle returns a default ArticleWidgetListCellStyle.
     */
    private val contextRef = WeakReference(context)

    private val stateRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * These flags send no notification by themselves; only the update methods below notify
     * observers after setting them.
     */
    private var highlighted: Boolean = false
    private var selected: Boolean = false
    private var expanded: Boolean = false

    override var listener: ((ArticleCellView) -> Unit)? = null

    /**
     * Read state is part of itemId, so changing it also changes the item id and the content hash.
     */
    override var readState: ReadState = readState
        set(value) {
            field = value
            // Update notification
            notifyPropertyChanged(11)
        }

    override fun contentHash(): Int = itemId()

    /**
     * Hashes the view type, the stable id, all derived display values, the style, position, span
     * count, read state and publish date. Highlight, selection and expansion are not included, so
     * toggling them keeps the same id.
     */
    override fun itemId(): Int =
        Objects.hash(
            viewType(),
            stableId(),
            caption,
            textColor,
            sectionName,
            categoryName,
            imageThumbUrl,
            formattedDate,
            styleType,
            position,
            spanCount,
            readState,
            publishDate
        )

    /**
     * The span count doubles as the view type, so cells with different span counts get different
     * view types.
     */
    override fun viewType(): Int = spanCount

    // Each entry of the article's sections is a section path; the first section of the first path is shown
    override val sectionName: String?
        get() = article.sections?.firstOrNull()?.firstOrNull()?.name?.toUpperCase()

    val textColor: Int
        get() = try {
            // A missing article color falls back to the primary color. A value that parseColor
            // rejects, such as "blue-ish", throws and also ends in the primary color.
            Color.parseColor(article.color ?: ColorConfig.primaryColorHex)
        } catch (ex: Exception) {
            Color.parseColor(ColorConfig.primaryColorHex)
        }

    val formattedDate: String?
        get() = article.publishedDate?.let {
            it.toShortFormattedString()
        }
    /**
     * One-based and zero-padded to two digits: position 0 gives "01" and position 11 gives "12".
     * From position 99 on, the label has three digits.
     */
    override val indexLabel: String
        get() = String.format("%02d", position + 1)

    override val isRead: Boolean
        get() = readState == ReadState.Read

    override val caption: String?
        get() = article.caption

    val isExpanded: Boolean
        get() = expanded

    val isSelected: Boolean
        get() = selected

    override fun updateSelection(selected: Boolean) {
        setSelected(selected)
        // Update cells
        notifyPropertyChanged(34)
    }

    /**
     * Both styles are built on every read. The white variant uses white for the first two colors
     * and the dark text color for the third, the reverse of the dark variant.
     */
    override val widgetStyle: ArticleWidgetListCellStyle
        get() = contextRef.get()?.run {
            val fontColorDark = ArticleWidgetListCellStyle(
                getCompatColor(R.color.text_dark_color),
                getCompatColor(R.color.text_dark_color),
                Color.WHITE
            )
            val fontColorWhite = ArticleWidgetListCellStyle(
                Color.WHITE,
                Color.WHITE,
                getCompatColor(R.color.text_dark_color)
            )

            Timber.d("Current style type: $styleType")
            when (styleType)  {
                ContentIds.typeIdC, ContentIds.typeIdE, ContentIds.typeIdD, ContentIds.typeIdN -> fontColorWhite
                else -> fontColorDark
            }
        } ?: ArticleWidgetListCellStyle()

    override fun updateExpanded(expanded: Boolean) {
        setExpanded(expanded)
        // Update cells
        notifyPropertyChanged(3)
    }

    override fun updateHighlight(highlight: Boolean) {
        setHighlighted(highlight)
        // Update cells
        notifyPropertyChanged(31)
    }

    /**
     * Prefers the main image, then the first entry of images. With neither, it returns
     * LayoutDimens.emptyViewTag, so the value is never null. imageThumbUrl follows the same order.
     */
    override val imageUrl: String
        get() = article.mainImage?.image
            ?: article.images?.firstOrNull()?.image
            ?: LayoutDimens.emptyViewTag

    val categoryName: String?
        get() = article.category?.toUpperCase()

    override val imageThumbUrl: String
        get() = article.mainImage?.thumbnailUrl
            ?: article.images?.firstOrNull()?.thumbnailUrl
            ?: LayoutDimens.emptyViewTag

    /**
     * A null title falls back to the headline, and a null headline falls back to an empty string.
     * An empty but non-null title is kept as it is.
     */
    override val displayTitle: String
        get() = article.title?.let { it } ?: article.headline.orEmpty()

    override val isCellExpanded: Boolean
        get() = isExpanded

    override val isCellHighlighted: Boolean
        get() = isHighlighted

    override val isCellSelected: Boolean
        get() = isSelected

    /**
     * Passes this cell to the listener if one is set; otherwise nothing happens.
     */
    override fun onRefresh() {
        listener?.invoke(this)
    }

    fun setHighlighted(h: Boolean) {
        highlighted = h
    }

    fun setSelected(s: Boolean) {
        selected = s
    }

    fun setExpanded(e: Boolean) {
        expanded = e
    }

    val isHighlighted: Boolean
        get() = highlighted

}
