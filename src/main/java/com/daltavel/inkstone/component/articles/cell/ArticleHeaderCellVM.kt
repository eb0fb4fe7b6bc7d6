/*
 * A header cell view model that exposes a title and subtitle, picks its view type from
 * borderStyle, and builds a block-quote style. The style is bordered when a child-node action is
 * present. Otherwise it is a line style for quiz, poll, survey or game node types and bordered for
 * everything else. The context is read through a weak reference, and a default style is returned
 * once it has been cleared.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.getCompatColor
import java.lang.ref.WeakReference
import java.util.Objects

class ArticleHeaderCellVM(
    private val context: Context,
    private val nodeType: String?,
    private val item: ChildNodePresentViewAction?
) : BaseDisposableCell(), ArticleHeaderViewModel {

    private val contextRef = WeakReference(context)
    override var title: String? = null
    var borderStyle = DividerStyle.BORDER
    override fun subtitleValue() = subtitle

    var subtitle: String? = null

    /**
     * Null and empty titles both count as absent.
     */
    override fun hasTitle(): Boolean = (title?.length ?: 0) > 0

    override fun hasSubtitle(): Boolean = (subtitleValue()?.length ?: 0) > 0

    override fun itemId(): Int = contentHash()

    override fun viewType(): Int = when (borderStyle) {
        DividerStyle.BORDER -> ItemTypes.CellDimensions.articleHeaderBorderType()
        DividerStyle.LINE -> ItemTypes.CellDimensions.articleHeaderLineType()
    }

    /**
     * Also used as the item id. Title, subtitle and borderStyle changes reach it only through
     * viewType, and title and subtitle are not part of it at all.
     */
    override fun contentHash(): Int = Objects.hash(viewType(), stableId(), nodeType, item)

    override fun createStyle(): NumberBlockQuoteNodeCellStyle? {

        return contextRef.get()?.let { context ->

            val onBorderStyle = NumberBlockQuoteNodeCellStyle(
                context.getCompatColor(R.color.borderColor),
                context.getCompatColor(R.color.borderColor),
                false
            )

            // Both colors are -1, and the remaining arguments take their constructor defaults.
            val onLineStyle = NumberBlockQuoteNodeCellStyle(
                -1,
                -1
            )

            // A non-null item always gives the border style, whatever the node type. A null
            // nodeType falls through to border.
            when {
                item != null -> onBorderStyle
                else ->
                    when (nodeType) {
                        (ContentIds.quizTypeId) -> onLineStyle
                        (ContentIds.pollTypeId) -> onLineStyle
                        (ContentIds.surveyTypeId) -> onLineStyle
                        (ContentIds.gameTypeId) -> onLineStyle
                        else -> onBorderStyle
                    }
            }

        } ?: NumberBlockQuoteNodeCellStyle()
    }
}
