/*
 * Declares what a read-count screen gives its view model: streams of read-count pairs, issue ids,
 * refresh events and the archive flag, plus its cell lists and calls for scrolling and marking
 * articles read.
 */
package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface ReadCountView : ViewModelIO, DisposableIO {

    fun getReadCountUpdates(): Observable<Pair<Int, Int>>
    fun getIssueIdUpdates(): Observable<String>
    fun getRefreshEvents(): Observable<Unit>

    fun getTopCellItems(): List<CellItem>
    fun getBottomCellItems(): List<CellItem>

    fun getReadCount(): Int

    fun scrollToIndex(index: Int)

    fun markArticlesRead(articleIds: List<String>)

    fun isArchive(): Observable<Boolean>

}
