/*
 * A spacer cell whose hash depends only on its view type, so every instance gets the same item id
 * and content hash. shouldDisplay decides whether it is shown from the hidden flag and the node
 * type.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import java.util.Objects

class SpacerCellVM(
    context: Context,
    val isHidden: Boolean,
    private val nodeType: String?
) : BaseDisposableCell(), SpacerCellItem {
    override fun itemId(): Int = contentHash()
    override fun viewType() = ItemTypes.CellDimensions.spacerType()
    override fun contentHash(): Int = Objects.hash(viewType())

    /**
     * Returns true whenever isHidden is set. Otherwise it returns true only for survey, game, poll
     * or quiz node types, and false for any other type, including null.
     */
    fun shouldDisplay(): Boolean {
        if (isHidden) {
            return true
        }
        return when (nodeType) {
            ContentIds.surveyTypeId,
            ContentIds.gameTypeId,
            ContentIds.pollTypeId,
            ContentIds.quizTypeId -> true
            else -> false
        }
    }
}
