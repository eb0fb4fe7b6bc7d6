/*
 * A contract for a read-count list cell. It supplies a page label, a read state and an article,
 * and it exposes clicks as an observable that emits the item itself.
 */
package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.cell.CellRefreshListener
import com.daltavel.inkstone.component.cell.CellViewTypeIO
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ReadState
import io.reactivex.Observable

interface ReadCountCellItem : CellViewTypeIO, CellRefreshListener {

    val pageLabel: String
    val isRead: Boolean
    fun setReadState(state: ReadState)
    val articleId: String?
    val article: Article
    val articleClick: Observable<ReadCountCellItem>

}
