/*
 * Models a tabbed translation widget cell. Callers fill the mutable sections list with WidgetGroup
 * entries after construction, and findSection maps a source string to one of those groups. payload
 * builds the margins, colors and tab backgrounds that fit the style type. refresh pushes a Unit
 * through actionRelay for any subscriber, and the context is held weakly, so payload and
 * screenWidth return defaults once it is released.
 */
package com.daltavel.inkstone.component.articles.detail

import android.content.Context
import android.util.DisplayMetrics
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.cell.AbstractTextNodeCellVM
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.util.getCompatDrawable
import java.lang.ref.WeakReference
import java.util.Objects
import org.jetbrains.anko.dimen
import org.jetbrains.anko.windowManager

class TranslationWidget(
    private val context: Context,
    val title: String?,
    val styleType: String?,
    private val articleSource: ChildNodePresentViewAction?,
    private val noMargins: Boolean
) : AbstractTextNodeCellVM<TranslationWidgetCellStyle>(), TranslationWidgetContract {
    private val contextRef = WeakReference(context)
    override val item: ChildNodePresentViewAction?
        get() = articleSource
    override fun viewType(): Int = ItemTypes.sectionType

    override val sections = mutableListOf<WidgetGroup>()

    // Hashes are computed once, when the widget is created
    private val baseHashValue = Objects.hash(viewType(), stableId(), styleType, sections)

    /**
     * Must stay below baseHashValue, which itemId returns. In the other order it would read
     * 0. Both hashes are fixed while sections is still empty, so adding sections later never
     * changes them.
     */
    private val hashValue = itemId()

    /**
     * Splits the text on ddTag followed by "[" and reads the first character after the first
     * marker as a one-based section number. For example, a text containing ddTag then "[2" returns
     * sections[1]. Only one character is read, so "[12" also selects sections[0].
     */
    fun findSection(s: String?): WidgetGroup? {
        s?.let { sourceText ->
            val component = sourceText.split(HtmlTagNames.ddTag + "[")
            if (component.size > 1) {
                val sectionNumber = component[1].first()
                if (sectionNumber.isDigit()) {
                    return sections[sectionNumber.toString().toInt() - 1]
                }
            } else {
                // With no marker in the text, the first section is returned, or null if none has
                // been added. A null input, or a non-digit after the marker, returns null.
                return sections.firstOrNull()
            }
        }
        return null
    }

    override fun itemId(): Int = baseHashValue

    override fun contentHash(): Int = hashValue

    override val payload: TranslationWidgetCellStyle get() = contextRef.get()?.run {
        // With noMargins, both side margins are 0. Otherwise the start margin comes from
        // li_text_margin_start and the end margin from widget_hazard_text_padding.
        val leftMargin = if (noMargins) {
            0
        } else {
            dimen(R.dimen.li_text_margin_start)
        }
        val rightMargin = if (noMargins) {
            0
        } else {
            dimen(R.dimen.widget_hazard_text_padding)
        }

        val fontColorDark =
            TranslationWidgetCellStyle(getCompatColor(R.color.base1_dark_color),
                getCompatColor(R.color.base2),
                leftMargin,
                rightMargin,
                getCompatDrawable(R.drawable.tabs_left_background_selector),
                getCompatDrawable(R.drawable.tabs_right_background_selector)
                )
        val fontColorWhite = TranslationWidgetCellStyle(getCompatColor(R.color.base1),
            getCompatColor(R.color.base2_light),
            leftMargin,
            rightMargin,
            getCompatDrawable(R.drawable.tabs_left_background_selector_black),
            getCompatDrawable(R.drawable.tabs_right_background_selector_black)
            )

        // The four style ids select the light colors and the black tab selectors. Any other style,
        // null included, gets the dark variant.
        when (styleType) {
            ContentIds.typeIdC, ContentIds.typeIdE, ContentIds.typeIdD, ContentIds.typeIdN -> fontColorWhite
            else -> fontColorDark
        }
    } ?: TranslationWidgetCellStyle()

    override val screenWidth: Int
        get() = contextRef.get()?.run {
            val displayMetrics = DisplayMetrics()
            // Real metrics measure the full display, including areas taken by system bars. The
            // value is 0 once the context is gone.
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        } ?: 0

    /**
     * Compact exactly when side margins are turned off.
     */
    override val isCompact: Boolean = noMargins

    override val actionRelay = PublishRelay.create<Unit>()
    /**
     * Emits Unit on actionRelay through the accept helper. A PublishRelay reaches only subscribers
     * present at that moment, so later subscribers miss earlier refreshes.
     */
    override fun refresh(){
        actionRelay.accept()
    }
}
