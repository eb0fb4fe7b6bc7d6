/*
 * Applies a computed list diff to the node view model after choosing the style type. The type is C
 * when there is no node or the lite version is on, otherwise the article's own style type, falling
 * back to A. Content-change notification is sent only when the view model is visible or in lite
 * version.
 */
package com.daltavel.inkstone.component.articles

import android.support.v7.util.DiffUtil
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ContentIds
import io.reactivex.functions.Consumer

class NodeDiffConsumer(private val viewModel: NodeContentViewModel)
  : Consumer<Pair<List<CellItem>, DiffUtil.DiffResult>> {

  override fun accept(event: Pair<List<CellItem>, DiffUtil.DiffResult>) {
    val (groups, diffResult) = event
    val styleType = when {
      viewModel.node == null || viewModel.isLiteVersion() -> ContentIds.typeIdC
      viewModel.node is Article -> (viewModel.node as Article).styleType ?: ContentIds.typeIdA
      else -> ContentIds.typeIdA
    }
    viewModel.updateCells(groups, diffResult, styleType)
    if (viewModel.isVisible || viewModel.isLiteVersion()) {
      viewModel.notifyContentChanged()
    }
  }
}
