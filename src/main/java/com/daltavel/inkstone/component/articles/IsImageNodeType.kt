/*
 * Predicate that is true only for ArticleCardModel cells; invoke delegates to test, so either form
 * gives the same result.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel

object IsImageNodeType : (CellItem) -> Boolean {
    override fun invoke(cell: CellItem): Boolean {
        return test(cell)
    }

    fun test(cell: CellItem): Boolean {
        return cell is ArticleCardModel
    }
}
