/*
 * Declares what an article cell adds to the cell, refresh and read-count contracts: display text,
 * image URLs, a read-state stream and replacement with newer article data.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import com.daltavel.inkstone.component.readcount.ReadCountCellItem
import com.daltavel.inkstone.model.Article
import io.reactivex.Observable

interface ArticleItemIO: CellItem, CellRefreshListener, ReadCountCellItem {
    val title: String
    val sectionName: String?
    val coverImageUrl: String?
    val imageUrl: String?

    fun observeReadState(): Observable<Boolean>
    fun updateArticle(article: Article)
}
