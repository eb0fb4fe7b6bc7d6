/*
 * Predicate that is true for TextNodeCell cells whose matchesSpecialText returns true; other cell
 * types fail the type check before that call is made.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.articles.cell.TextNodeCell

object IsListNodeType : (CellItem) -> Boolean {
    override fun invoke(cell: CellItem): Boolean {
        return test(cell)
    }

    fun test(cell: CellItem): Boolean {
        return cell is TextNodeCell && cell.matchesSpecialText()
    }
}
