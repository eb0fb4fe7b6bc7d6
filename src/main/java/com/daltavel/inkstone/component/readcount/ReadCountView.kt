package com.daltavel.inkstone.component.readcount

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.cell.CellItem
import d.a.p

interface ReadCountView : ViewModelIO, DisposableIO {

    fun getReadCountUpdates(): p<Pair<Int, Int>>
    fun getIssueIdUpdates(): p<String>
    fun getRefreshEvents(): p<Unit>

    fun getTopCellItems(): List<CellItem>
    fun getBottomCellItems(): List<CellItem>

    fun getReadCount(): Int

    fun scrollToIndex(index: Int)

    fun markArticlesRead(articleIds: List<String>)

    fun isArchive(): p<Boolean>

}
