/*
 * Models a boxed section of child cells and picks its colors. The style reads the context through
 * a weak reference. The payload rebuilds the style on every read, so the view always gets colors
 * that match the current item and content type.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.getCompatColor
import java.lang.ref.WeakReference
import java.util.Objects

class BoxSectionCell(
        private val context: Context,
        val contentId: String?,
        val contentType: String?,
        private val childNodeAction: ChildNodePresentViewAction?
) : AbstractTextNodeCellVM<BoxSectionNodeCellStyle>(), BoxSectionItem {

    internal val contextRef: WeakReference<Context> = WeakReference(context)
    override val item: ChildNodePresentViewAction?
        get() = childNodeAction

    /**
     * Starts empty; because it is mutable, it can be filled after the cell is built.
     */
    override val cells: MutableList<CellItem> = mutableListOf()

    override fun itemId(): Int = contentHash()

    override fun viewType(): Int {
        return ItemTypes.CellDimensions.boxSectionType
    }

    override fun contentHash(): Int {
        return Objects.hash(
                viewType(),
                stableId(),
                contentId,
                contentType,
                item)
    }

    override val payload: BoxSectionNodeCellStyle
        get() = buildStyle()

    fun buildStyle(): BoxSectionNodeCellStyle {
        // If the context has been collected, a default style is returned instead of failing.
        val context: Context = contextRef.get() ?: return BoxSectionNodeCellStyle()

        val blackBlackStyle = BoxSectionNodeCellStyle(
                sectionBarColor = Color.WHITE,
                bgColor = context.getCompatColor(R.color.colorGreyStroke)
        )

        val blackStyle = BoxSectionNodeCellStyle(
                sectionBarColor = context.getCompatColor(R.color.colorGreyStroke),
                bgColor = Color.WHITE
        )

        // A box with a non-null item, or one of content types typeIdN, typeIdE, typeIdC or
        // typeIdF, gets blackStyle: a grey bar on white. Every other box gets blackBlackStyle: a
        // white bar on grey.
        return when {
            item != null             -> blackStyle
            contentType == ContentIds.typeIdN ||
                    contentType == ContentIds.typeIdE ||
                    contentType == ContentIds.typeIdC ||
                    contentType == ContentIds.typeIdF -> blackStyle
            else                     -> blackBlackStyle
        }
    }
}
