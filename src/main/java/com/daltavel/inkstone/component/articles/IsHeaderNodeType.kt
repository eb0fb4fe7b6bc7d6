/*
 * Predicate for header cells, usable as a function or through test, which invoke delegates to.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.cell.EditorOpinionCellItem
import com.daltavel.inkstone.component.articles.cell.TextNodeContract
import com.daltavel.inkstone.config.HtmlTagNames

object IsHeaderNodeType : (CellItem) -> Boolean{
    override fun invoke(cell: CellItem): Boolean {
        return test(cell)
    }

    fun test(cell: CellItem): Boolean {
        // Three cell types always match; a TextNodeContract matches only when its liText equals
        // the subheading tag.
        return  cell is EditorOpinionCellItem
                || cell is  ArticleNodeView
                || cell is ArticleInfoView
                || (cell is TextNodeContract && cell.liText == HtmlTagNames.subheadingTag)
    }
}
