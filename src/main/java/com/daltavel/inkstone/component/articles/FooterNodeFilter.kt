/*
 * Matches footer cells: authors group hosts, author cell views and article list models are true,
 * and anything else is false.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.articles.detail.ArticleListModel
import com.daltavel.inkstone.component.cell.CellItem

object FooterNodeFilter : (CellItem) -> Boolean {
  override fun invoke(cell: CellItem): Boolean {
    return when (cell) {
      is ArticleAuthorsCellHost -> true
      is AuthorsCellView -> true
      is ArticleListModel -> true
      else -> false
    }
  }
}
