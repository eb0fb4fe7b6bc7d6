/*
 * Helpers for text-node cell view models. One helper appends a text cell to a child list and, for
 * ordered lists, sets its bullet from the node id. The other two find the last text cell whose
 * node id appears inside a given key, then attach a font style or a link to it. The search only
 * scans earlier TextNodeCell entries in the list, so a style or link must be added after its
 * target cell has been appended.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.model.renderNode.LinkItem

abstract class AbstractTextNodeCellVM<T> : BaseDisposableCell(), GenericCellItem<T> {
    fun applyListIndex(nodeType: String?, textNodeCellVM: TextNodeCell, childCellItems: MutableList<CellItem>) {
        if (HtmlTagNames.olTag == nodeType) {
            textNodeCellVM.bullet = "1"
            val nodeId = textNodeCellVM.nodeId
            if (nodeId != null) {
                // Only the first path segment is used. For example, "li[3]/p" gives "li[3]", and
                // stripping "li" and the brackets leaves "3". An empty result keeps "1". Node
                // types other than ordered lists leave the bullet unchanged.
                val nodeListIndex = nodeId.split("/")
                nodeListIndex.firstOrNull()?.let {
                    val number = it.replace("li", "")
                        .replace("[", "").replace("]", "")
                    textNodeCellVM.bullet = if (number.isNotEmpty()) number else "1"
                }
            }
        }
        childCellItems += textNodeCellVM
    }
    fun addFontStyle(nodeId: String?, type: String?, fontStyle: String, keyword: String, startIndex: Int?,
                     childCellItems: List<CellItem>, autoClose: Boolean = false) {
        // A null type adds no style, even if a matching cell exists.
        if (type == null) {
            return
        }
        childCellItems
            .findNodeByKey(nodeId)
            ?.addFontStyle(fontStyle, keyword, startIndex,
                autoClose)
    }
    fun addLink(nodeId: String?, linkItem: LinkItem?, childCellItems: List<CellItem>) {
        if (linkItem == null) {
            return
        }
        childCellItems.findNodeByKey(nodeId)?.linkItems?.add(linkItem)
    }
    /**
     * Returns the last text cell whose non-blank node id is a substring of the key. For example,
     * the key "li[2]/p/strong" matches a cell with id "li[2]/p". A null key matches nothing.
     */
    private fun List<CellItem>.findNodeByKey(key: String?): TextNodeCell? {
        return filterIsInstance<TextNodeCell>()
            .lastOrNull {
                it.nodeId?.let { nodeId ->
                    nodeId.isNotBlank() && key?.contains(nodeId) ?: false
                } ?: false
            }
    }
}
