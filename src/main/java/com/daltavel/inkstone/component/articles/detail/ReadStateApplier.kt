/*
 * Sets each ArticleCellView's read state from the map by its caption, defaulting to Unread when
 * the caption is absent; a null list, other cell types and null captions are left untouched.
 */
package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.ReadState

class ReadStateApplier(
        private val readStateMap: Map<String, ReadState>
) : (List<CellItem>?) -> Unit {

        override fun invoke(p1: List<CellItem>?) {
                applyReadStates(p1)
        }

        private fun applyReadStates(cellItems: List<CellItem>?) {
                cellItems?.filterIsInstance<ArticleCellView>()?.forEach { item ->
                        item.caption?.let { id ->
                                item.readState = readStateMap[id] ?: ReadState.Unread
                        }
                }
        }
}
